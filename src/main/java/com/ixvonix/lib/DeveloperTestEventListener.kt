/*
 * Stores the test-event switch in "prefXmasDebug" on every toggle. It compares each change with
 * initialValue, the state when the screen opened.
 */
package com.ixvonix.lib

import android.widget.CompoundButton
import com.norsalix.art.activity.DeveloperActivity

/**
 * The test-event switch: stores "prefXmasDebug", which is read at start, so a change from the
 * value the screen opened with takes effect after a restart.
 */
class DeveloperTestEventListener(private val initialValue: Boolean, private val activity: DeveloperActivity) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        PrefUtils.putBoolean("prefXmasDebug", isChecked)
        // Toggling back to the opening value shows no toast. For example, opening with the switch
        // off, then turning it on and off again, toasts only once.
        if (isChecked != initialValue) {
            developerToast(activity, "Restart the app to apply")
        }
    }
}
