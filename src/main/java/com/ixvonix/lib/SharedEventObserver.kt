/*
 * Reacts only to the constellation preference key, refreshing the fragment's star view, its hint
 * and its share buttons.
 */
package com.ixvonix.lib

import androidx.lifecycle.Observer
import com.norsalix.art.activity.fragment.ConstellationsEventFragment

/** Brings the constellations dialog up to date when the event's state changes. */
class SharedEventObserver(private val fragment: ConstellationsEventFragment) : Observer<String> {
    override fun onChanged(value: String) {
        // A null view means the fragment's view is gone, so there is nothing to update.
        if (value != "prefConstellationInfo" || fragment.view == null) return
        fragment.constellationsStarView.refresh()
        fragment.updateMoreStarsHint()
        fragment.updateShareButtons()
    }
}
