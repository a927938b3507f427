/*
 * Refreshes the card event screen's floating button on each new props count; the count itself is
 * not read here.
 */
package com.ixvonix.lib

import androidx.lifecycle.Observer
import com.norsalix.art.activity.CardEventActivity

/** The props count changed: the card event screen's buttons follow it. */
class PropsObserver(private val activity: CardEventActivity) : Observer<Int> {
    override fun onChanged(value: Int) {
        activity.updateFloatingButton()
    }
}
