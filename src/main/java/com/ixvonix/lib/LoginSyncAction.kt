/*
 * Reports the outcome of a re-login, started from the picture list screen, back to that activity.
 * Unlike the My Works callback it keeps no logging-in flag. The login-required case builds a fresh
 * LoginPromptListener for the activity each time.
 */
package com.ixvonix.lib

import android.widget.Toast
import com.color.by.numbers.coloring.events.R
import com.norsalix.art.activity.LoginPromptListener
import com.norsalix.art.activity.PaintingTaskListActivity

/**
 * How the main screen's "log in again" ended: a sign-in reloads the shown pictures (they may have
 * come from the account), a failure shows the login-failed toast and marks the sync failed, a
 * cancel leaves the works unsynced, and data written on another device asks again.
 */
class LoginSyncAction(private val activity: PaintingTaskListActivity) : SharedPrefsHelper.LoginCallback {
    override fun onSuccess() {
        activity.onSyncCompleted()
    }

    override fun onFailure(t: Throwable) {
        ToastUtil.makeText(activity, R.string.log_in_failed, Toast.LENGTH_SHORT).show()
        SharedPrefsHelper.setSyncState(activity, "FAILED")
    }

    override fun onCancel() {
        // A cancel resets the state to NONE instead of marking a failure.
        SharedPrefsHelper.setSyncState(activity, "NONE")
    }

    override fun onLoginRequired() {
        LoginPromptListener(activity).onLoginRequired()
    }
}
