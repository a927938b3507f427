/*
 * Logout listener that resets the stored sync state to NONE once SharedPrefsHelper reports the
 * logout, with the activity as the context for that write.
 */
package com.norsalix.art.activity.fragment;

import androidx.fragment.app.FragmentActivity;

import com.ixvonix.lib.SharedPrefsHelper;

public final class LogoutCallback implements SharedPrefsHelper.LogoutListener {
    private final FragmentActivity activity;

    public LogoutCallback(FragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLogout() {
        SharedPrefsHelper.setSyncState(activity, "NONE");
    }
}
