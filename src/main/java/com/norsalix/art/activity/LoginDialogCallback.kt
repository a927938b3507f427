/*
 * Answers the log-in dialog for the task list: logging in again sets the sync state to "SYNCING"
 * and then starts login with a LoginSyncAction, while logging in later opens a choice dialog.
 */
package com.norsalix.art.activity

import com.ixvonix.lib.LoginSyncAction
import com.ixvonix.lib.SharedPrefsHelper
import com.norsalix.art.activity.fragment.LogInDialog

class LoginDialogCallback(private val activity: PaintingTaskListActivity) : LogInDialog.LogInListener {
    override fun onLogInAgain() {
        SharedPrefsHelper.setSyncState(activity, "SYNCING")
        val callback = LoginSyncAction(activity)
        SharedPrefsHelper.startLogin(activity, callback, false)
    }

    override fun onLogInLater() {
        SharedPrefsHelper.showChoiceDialog(activity, NoneChoiceCallback(activity))
    }
}
