/*
 * Routes each step of an account sync back into MyWorksFragment, and is handed to
 * SharedPrefsHelper.startSync when an OK result for request 9000 arrives while the user is still
 * logged in. A device check or a login, with or without sync, goes through the fragment's static
 * helpers, which reach SharedPrefsHelper only while the fragment still has an activity. A failure
 * logs the throwable's message under the fragment's tag, shows the log-in-failed toast and stores
 * the FAILED sync state.
 */
package com.norsalix.art.activity.fragment;

import androidx.fragment.app.FragmentActivity;

import com.color.by.numbers.coloring.events.R;
import com.ixvonix.lib.Log2;
import com.ixvonix.lib.SharedPrefsHelper;
import com.ixvonix.lib.StringUtils;
import com.ixvonix.lib.ToastUtil;

import org.jetbrains.annotations.NotNull;

public final class LoginFlowCallback implements SharedPrefsHelper.Listener {
    private final MyWorksFragment fragment;
    private final FragmentActivity activity;

    public LoginFlowCallback(
            FragmentActivity activity,
            MyWorksFragment fragment
    ) {
        this.fragment = fragment;
        this.activity = activity;
    }

    @Override
    public void onDeviceCheck() {
        // If the fragment has lost its activity by now, the helper does nothing and the step is
        // dropped.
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
