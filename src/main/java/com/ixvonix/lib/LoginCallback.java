/*
 * Receives the four outcomes of a sign-in started from the My Works fragment and holds the
 * activity and fragment it reports to. Each ending outcome clears the fragment's isLoggingIn flag.
 * onLoginRequired leaves the flag as it was and hands over to the fragment's device check.
 */
package com.ixvonix.lib;

import androidx.fragment.app.FragmentActivity;

import com.color.by.numbers.coloring.events.R;
import com.norsalix.art.activity.fragment.MyWorksFragment;

import org.jetbrains.annotations.NotNull;

/**
 * How the My Works page's sign-in ended: the sync state set by the sign-in drives the panels; a
 * failure shows the login-failed toast; data last written on another device asks for the device
 * check.
 */
public final class LoginCallback implements SharedPrefsHelper.LoginCallback {
    private final FragmentActivity activity;
    private final MyWorksFragment fragment;

    public LoginCallback(FragmentActivity activity, MyWorksFragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    @Override
    public void onSuccess() {
        // Success writes no sync state here, so whatever the sign-in stored stays.
        fragment.isLoggingIn = false;
    }

    @Override
    public void onFailure(@NotNull Throwable t) {
        fragment.isLoggingIn = false;
        Log2.i(MyWorksFragment.TAG, StringUtils.newBuilder("log in failed: ").append(t.getMessage()).toString());
        ToastUtil.INSTANCE.makeText(activity, activity.getString(R.string.log_in_failed), 1, 0).show();
        // The stored state is the text FAILED, while onCancel stores NONE, so cancels and failures
        // are kept apart.
        SharedPrefsHelper.setSyncState(activity, "FAILED");
    }

    @Override
    public void onCancel() {
        fragment.isLoggingIn = false;
        SharedPrefsHelper.setSyncState(activity, "NONE");
    }

    @Override
    public void onLoginRequired() {
        MyWorksFragment.startDeviceCheck(fragment);
    }
}
