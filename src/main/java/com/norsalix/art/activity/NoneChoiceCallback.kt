/*
 * When the user confirms the choice dialog, the sync state is set to "NONE".
 */
package com.norsalix.art.activity

import com.ixvonix.lib.ChoiceDialog
import com.ixvonix.lib.SharedPrefsHelper

class NoneChoiceCallback(private val activity: PaintingTaskListActivity) : ChoiceDialog.Callback {
    override fun onConfirm() = SharedPrefsHelper.setSyncState(activity, "NONE")
}
