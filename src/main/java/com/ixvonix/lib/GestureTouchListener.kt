/*
 * Passes every touch on a view to a GestureDetector and returns its answer, so the view consumes
 * only the touches the detector handled.
 */
package com.ixvonix.lib

import android.annotation.SuppressLint
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

/** Hands a view's touches to [detector] ([kind] tells which screen). */
class GestureTouchListener(private val detector: GestureDetector, private val kind: Int) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean = detector.onTouchEvent(event)
}
