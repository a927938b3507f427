package com.ixvonix.lib;

import com.norsalix.art.activity.fragment.RewardUnlockDialog;

/**
 * The developer screen's listener for the unlock dialog: an ad is always ready and every unlock
 * is allowed, so the dialog's flow can be followed to the end without ads.
 */
public final class DebugUnlockListener implements RewardUnlockDialog.UnlockDialogListener {
    @Override
    public void onLoadingFinished() {
        Logger2.i("DebugUnlockListener", "loading finished");
    }

    @Override
    public void onLoadingStateChanged(boolean isLoading) {
        Logger2.i("DebugUnlockListener", "loading " + isLoading);
    }

    @Override
    public void onWatchAdRequested() {
        Logger2.i("DebugUnlockListener", "watch ad requested");
    }

    @Override
    public void onUnlockRequested() {
        Logger2.i("DebugUnlockListener", "unlock requested");
    }

    @Override
    public void onResultReported(boolean isUnlocked) {
        Logger2.i("DebugUnlockListener", "result " + isUnlocked);
    }

    @Override
    public boolean isAdReady() {
        return true;
    }

    @Override
    public void onRemoveAdPurchased() {
        Logger2.i("DebugUnlockListener", "remove ad purchased");
    }

    @Override
    public boolean canUnlockWith(boolean isAdWatched) {
        return true;
    }
}
