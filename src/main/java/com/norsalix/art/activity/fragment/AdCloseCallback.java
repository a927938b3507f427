/*
 * Ad listener that ties one rewarded ad back to the HintDialog that asked for it. onRewarded only
 * sets a flag. onClosed reads that flag to decide whether to dismiss the dialog and fire its claim
 * callback, then hides the dialog's loading view either way.
 */
package com.norsalix.art.activity.fragment;

import android.view.View;

import com.ixvonix.lib.AdCallbacks;
import com.ixvonix.lib.KotlinChecks;

import org.jetbrains.annotations.Nullable;

/**
 * Tracks one shown ad. The dialog is dismissed and the claim is reported only if the reward was
 * earned before close.
 */
public final class AdCloseCallback extends AdCallbacks.Listener {
    public boolean rewarded;
    public final HintDialog hintDialog;

    public AdCloseCallback(HintDialog hintDialog) {
        this.hintDialog = hintDialog;
    }

    @Override
    public final void onClosed() {
        if (this.rewarded) {
            this.hintDialog.dismissAllowingStateLoss();
            HintDialog.HintDialogListener listener = this.hintDialog.listener;
            if (listener != null) {
                listener.onClaimClick();
            }
        }

        // This runs whether or not the reward was earned, so the spinner is cleared even when the
        // user closes the ad early. A null view throws as an unset late-init property.
        View loadingView = this.hintDialog.loadingView;
        if (loadingView == null) {
            KotlinChecks.throwUninitializedPropertyAccessException("loadingView");
            throw null;
        }

        loadingView.setVisibility(View.GONE);
    }

    @Override
    public final void onRewarded(int code, @Nullable String message) {
        this.rewarded = true;
    }
}
