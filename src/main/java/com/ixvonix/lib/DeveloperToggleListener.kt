/*
 * Writes one developer switch's new state to where that option is read. Kind 0 only sets a field
 * on DeveloperActivity, while kinds 1 and 2 save it to preferences so it outlasts the process.
 */
package com.ixvonix.lib

import android.widget.CompoundButton
import com.norsalix.art.activity.DeveloperActivity

/**
 * Switch handler for the developer screen; kind 0 ignores the VIP state, 1 shows the test list,
 * 2 shows the recommend list.
 */
class DeveloperToggleListener(private val activity: DeveloperActivity, private val kind: Int) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when (kind) {
            0 -> DeveloperActivity.ignoreVipEnabled = isChecked
            // Any kind besides 0 and 1 falls to the recommend-list key below.
            1 -> PrefUtils.putBoolean(activity, "prefShowTestList", isChecked)
            else -> PrefUtils.putBoolean(activity, "prefShowRecommendList", isChecked)
        }
    }
}
