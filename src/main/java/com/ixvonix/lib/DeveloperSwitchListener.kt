/*
 * Applies a developer switch by kind. Kind 0 and kind 1 only change static flags, which are lost
 * when the process ends. Any other kind also persists paint groups to preferences.
 */
package com.ixvonix.lib

import android.widget.CompoundButton
import com.norsalix.art.PaintingApplication
import com.norsalix.art.activity.DeveloperActivity
import com.norsalix.art.model.EventItem

/**
 * Switch handler for the developer screen; kind 0 debugs the card event of the typed key, 1 acts
 * as a low-memory device, 2 turns paint groups on.
 */
class DeveloperSwitchListener(private val activity: DeveloperActivity, private val kind: Int) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when (kind) {
            // Switching on copies the text typed at that moment, so later edits are not followed.
            // For example, typing "abc" and then switching on stores "abc". Switching off stores
            // an empty string.
            0 -> EventItem.debuggingCardEventKey = if (isChecked) activity.etCardEventKey.text?.toString() ?: "" else ""
            1 -> {
                // Both the screen's flag and the application-wide low-memory flag are set. Neither
                // is saved.
                DeveloperActivity.isLowDeviceEnabled = isChecked
                PaintingApplication.isLowMemoryDevice = isChecked
            }
            else -> {
                // The paint-group flag is set live and also written to preferences, so it takes
                // effect now and is kept.
                DeveloperActivity.isPaintGroupEnabled = isChecked
                PrefUtils.putBoolean(activity, "prefPaintGroup", isChecked)
            }
        }
    }
}
