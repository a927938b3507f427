package com.norsalix.art.activity.fragment;

import androidx.fragment.app.FragmentActivity;

import com.color.by.numbers.coloring.events.R;
import com.ixvonix.lib.AuthHelper;
import com.ixvonix.lib.SharedPrefsHelper;
import com.ixvonix.lib.ToastUtil;

/**
 * Handles the sign-in result: starts syncing on success and shows a toast on failure.
 */
public final class AccountCheckCallback implements AuthHelper.SignInListener {
    private final MyWorksFragment fragment;
    private final FragmentActivity activity;

    /**
     * Constructs a new AccountCheckCallback instance.
     *
     * @param activity The activity associated with the callback.
     * @param fragment The fragment associated with the callback.
     */
    public AccountCheckCallback(FragmentActivity activity, MyWorksFragment fragment) {
        this.fragment = fragment;
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        // The flag is cleared before syncing starts, so a new login can begin while the sync runs.
        fragment.isLoggingIn = false;
        SharedPrefsHelper.setSyncState(activity, "SYNCING");
        SharedPrefsHelper.startSync(activity, new LoginSyncCallback(activity, fragment));
    }

    @Override
    public void onFailure() {
        ToastUtil.INSTANCE.makeText(
                activity,
                activity.getString(R.string.log_in_failed),
                1, 0
        ).show();
        // The flag is cleared on failure too, so the user can retry.
        fragment.isLoggingIn = false;
    }
}
