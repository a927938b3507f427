/*
 * Stores the channel picked in the developer screen's spinner as the install campaign preference.
 * Clearing the selection changes nothing.
 */
package com.ixvonix.lib

import android.view.View
import android.widget.AdapterView
import com.norsalix.art.activity.DeveloperActivity

/** The test-channel spinner of the developer screen: the picked channel is stored as the install campaign. */
class DeveloperChannelSelectedListener(private val activity: DeveloperActivity) : AdapterView.OnItemSelectedListener {

    /**
     * A spinner also reports its first selection when it is set up. Skipping position 0 keeps that
     * report from overwriting the stored campaign.
     */
    override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        // The first entry ("default") keeps the campaign the install came with.
        if (position == 0) return
        // The stored value is the toString of the item at that position.
        PrefUtils.putString(activity, "pref_install_campaign", parent.getItemAtPosition(position).toString())
    }

    override fun onNothingSelected(parent: AdapterView<*>) {
    }
}
