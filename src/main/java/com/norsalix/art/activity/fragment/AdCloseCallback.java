package com.norsalix.art.activity.fragment;

import android.view.View;

import com.ixvonix.lib.AdCallbacks;
import com.ixvonix.lib.KotlinChecks;

import org.jetbrains.annotations.Nullable;

/**
 * Tracks one shown ad. The dialog is dismissed and the claim is reported only if onError was
 * called before close.
 */
public final class AdCloseCallback extends AdCallbacks.Listener {
    public boolean hasFailed;
    public final HintDialog hintDialog;

    public AdCloseCallback(HintDialog hintDialog) {
        this.hintDialog = hintDialog;
    }

    @Override
    public final void onClosed() {
        // hasFailed is set only by onError, so the claim path runs after an error rather than
        // after a clean close.
        if (this.hasFailed) {
            this.hintDialog.dismissAllowingStateLoss();
            HintDialog.HintDialogListener listener = this.hintDialog.listener;
            if (listener != null) {
                listener.onClaimClick();
            }
        }

        View loadingView = this.hintDialog.loadingView;
        if (loadingView == null) {
            KotlinChecks.throwUninitializedPropertyAccessException("loadingView");
            throw null;
        }

        // The overlay is hidden on every close, whatever the outcome.
        loadingView.setVisibility(8);
    }

    @Override
    public final void onError(int code, @Nullable String message) {
        this.hasFailed = true;
    }
}
