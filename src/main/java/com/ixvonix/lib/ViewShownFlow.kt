/*
 * Turns view-tree callbacks into a flow: one value is sent when collection starts, then one per
 * global layout and one per scroll change, each read from view.isShown at that moment. Equal
 * values in a row are not filtered out. The listeners stay registered until collection ends.
 */
package com.ixvonix.lib

import android.view.View
import android.view.ViewTreeObserver
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/** Whether [view] is shown: emitted at once and again after each layout or scroll of its window. */
fun viewShownFlow(view: View): Flow<Boolean> = callbackFlow {
    trySend(view.isShown)
    val layoutListener = ViewTreeObserver.OnGlobalLayoutListener { trySend(view.isShown) }
    val scrollListener = ViewTreeObserver.OnScrollChangedListener { trySend(view.isShown) }
    // The observer is captured once, so the same one is used to add and to remove the listeners.
    val observer = view.viewTreeObserver
    observer.addOnGlobalLayoutListener(layoutListener)
    observer.addOnScrollChangedListener(scrollListener)
    awaitClose {
        // Removing listeners from a dead ViewTreeObserver throws, so they are removed only while
        // the captured one is alive.
        if (observer.isAlive) {
            observer.removeOnGlobalLayoutListener(layoutListener)
            observer.removeOnScrollChangedListener(scrollListener)
        }
    }
}
