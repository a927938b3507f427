/*
 * Login callback for the task list that ignores success, failure and cancel; when login is
 * required and the dialog helper allows it, it shows a log-in dialog that cannot be cancelled,
 * wired to LoginDialogCallback.
 */
package com.norsalix.art.activity

import com.ixvonix.lib.SharedPrefsHelper
import com.norsalix.art.activity.fragment.LogInDialog

class LoginPromptListener(private val activity: PaintingTaskListActivity) : SharedPrefsHelper.LoginCallback {
    override fun onSuccess() {}

    override fun onFailure(t: Throwable) {}

    override fun onCancel() {}

    override fun onLoginRequired() {
        if (LogInDialog.LogInDialogHelper.shouldShowLogInDialog(activity)) {
            val dialog = LogInDialog()
            dialog.setCancelable(false)
            dialog.listener = LoginDialogCallback(activity)
            dialog.show(activity.supportFragmentManager, "log_in_on_different_device")
        }
    }
}
