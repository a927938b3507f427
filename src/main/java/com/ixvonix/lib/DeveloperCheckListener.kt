/*
 * Applies a developer switch by kind. Kind 0 only sets a static flag on EventItem, which is lost
 * when the process ends. The other kinds write to preferences.
 */
package com.ixvonix.lib

import android.widget.CompoundButton
import com.norsalix.art.activity.DeveloperActivity
import com.norsalix.art.model.EventItem

/**
 * Switch handler for the developer screen; kind 0 debugs every puzzle event, 1 checks the server
 * data, 2 reports events to the server.
 */
class DeveloperCheckListener(private val activity: DeveloperActivity, private val kind: Int) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when (kind) {
            0 -> EventItem.debuggingAllPuzzleEvent = isChecked
            1 -> PrefUtils.putBoolean(activity, "prefCheckServerData", isChecked)
            else -> {
                PrefUtils.putBoolean(activity, "prefEventReportToServer", isChecked)
                // Any kind above 1 also sets the live Analytics flag. The stored value and the
                // running state therefore agree without a restart.
                Analytics.remoteReportEnabled = isChecked
            }
        }
    }
}
