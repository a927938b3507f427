/*
 * Turns the outcome of the My Works device check into the next step: a login with or without sync,
 * a failure toast, or a reset of the sync state. The activity and fragment are held only to pass
 * to those calls.
 */
package com.ixvonix.lib;

import androidx.fragment.app.FragmentActivity;

import com.color.by.numbers.coloring.events.R;
import com.norsalix.art.activity.fragment.MyWorksFragment;

import org.jetbrains.annotations.NotNull;

/**
 * How the My Works page's device check ended: data written last on this device signs in with the
 * sync (this device's data goes up); data written on another device signs in without it, so the
 * account's data is not overwritten.
 */
public final class DeviceCheckCallback implements SharedPrefsHelper.LoginCallback {
    private final FragmentActivity activity;
    private final MyWorksFragment fragment;

    public DeviceCheckCallback(FragmentActivity activity, MyWorksFragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    @Override
    public void onSuccess() {
        MyWorksFragment.startLogin(fragment, true);
    }

    @Override
    public void onFailure(@NotNull Throwable t) {
        Log2.i(MyWorksFragment.TAG, StringUtils.newBuilder("check device info failed: ").append(t.getMessage()).toString());
        // A failed check shows the log-in-failed message and marks the sync state FAILED, so the
        // stored state matches what the user saw.
        ToastUtil.INSTANCE.makeText(activity, activity.getString(R.string.log_in_failed), 1, 0).show();
        SharedPrefsHelper.setSyncState(activity, "FAILED");
    }

    @Override
    public void onCancel() {
        // Cancelling puts the sync state back to NONE rather than FAILED.
        SharedPrefsHelper.setSyncState(activity, "NONE");
    }

    @Override
    public void onLoginRequired() {
        MyWorksFragment.startLogin(fragment, false);
    }
}
