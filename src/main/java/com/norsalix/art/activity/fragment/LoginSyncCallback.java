/*
 * Handles the sync that starts right after a successful sign-in, when AccountCheckCallback passes
 * it to SharedPrefsHelper.startSync. It sends device-check and login requests back through
 * MyWorksFragment's static helpers, with the sync flag passed through unchanged. On failure it
 * logs the error message under the fragment's tag, shows the log-in-failed toast and marks the
 * stored sync state FAILED, just as the other sync listener does.
 */
package com.norsalix.art.activity.fragment;

import androidx.fragment.app.FragmentActivity;

import com.color.by.numbers.coloring.events.R;
import com.ixvonix.lib.Log2;
import com.ixvonix.lib.SharedPrefsHelper;
import com.ixvonix.lib.StringUtils;
import com.ixvonix.lib.ToastUtil;

import org.jetbrains.annotations.NotNull;

public final class LoginSyncCallback implements SharedPrefsHelper.Listener {
    private final MyWorksFragment fragment;
    private final FragmentActivity activity;

    public LoginSyncCallback(
            FragmentActivity activity,
            MyWorksFragment fragment
    ) {
        this.fragment = fragment;
        this.activity = activity;
    }

    @Override
    public void onDeviceCheck() {
        MyWorksFragment.startDeviceCheck(fragment);
    }

    @Override
    public void onLoginWithSync() {
        MyWorksFragment.startLogin(fragment, /* useSync = */ true);
    }

    @Override
    public void onLoginWithoutSync() {
        MyWorksFragment.startLogin(fragment, /* useSync = */ false);
    }

    @Override
    public void onFailure(@NotNull Throwable th) {
        Log2.i(MyWorksFragment.TAG, StringUtils.newBuilder("check device info failed: ").append(th.getMessage()).toString());
        ToastUtil.INSTANCE.makeText(activity, activity.getString(R.string.log_in_failed), 1, 0).show();
        SharedPrefsHelper.setSyncState(activity, "FAILED");
    }
}
