/*
 * Every sign-in outcome first hides the dialog's progress bar. Success and the login-required case
 * then close the dialog, failure adds a toast, and cancel does nothing more. The dialog and
 * activity are fixed when the callback is made.
 */
package com.norsalix.art.activity.fragment;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.color.by.numbers.coloring.events.R;
import com.ixvonix.lib.SharedPrefsHelper;
import com.ixvonix.lib.ToastUtil;

import org.jetbrains.annotations.NotNull;

/**
 * How the log-in dialog's sign-in ended: the progress bar is hidden; a success closes the dialog,
 * a failure tells the user and leaves the dialog open for another try.
 */
public final class LoginDialogCallback implements SharedPrefsHelper.LoginCallback {
    public final LoginDialog dialog;
    public final FragmentActivity activity;

    public LoginDialogCallback(LoginDialog dialog, FragmentActivity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    /**
     * The bar is read from the dialog at call time, so a result that arrives before onViewCreated
     * bound it changes nothing here.
     */
    private void hideProgress() {
        View progressBar = dialog.progressBar;
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSuccess() {
        hideProgress();
        dialog.dismissAllowingStateLoss();
    }

    @Override
    public void onFailure(@NotNull Throwable t) {
        hideProgress();
        ToastUtil.makeText(activity, R.string.log_in_failed, 0).show();
    }

    /**
     * The dialog stays open, so the user can press log in again.
     */
    @Override
    public void onCancel() {
        hideProgress();
    }

    @Override
    public void onLoginRequired() {
        hideProgress();
        dialog.dismissAllowingStateLoss();
    }
}
