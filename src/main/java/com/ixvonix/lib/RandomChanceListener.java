/*
 * Implements the unlock-dialog listener with a random unlock check and empty handlers for every
 * other event, and it never reports an ad as ready.
 */
package com.ixvonix.lib;

import java.util.Random;

import com.norsalix.art.activity.fragment.RewardUnlockDialog;

public final class RandomChanceListener implements RewardUnlockDialog.UnlockDialogListener {
    @Override
    public final boolean canUnlockWith(boolean z) {
        // nextInt can be negative, but a negative multiple of 15 also leaves remainder 0, so about
        // one call in 15 returns true. The argument is ignored.
        return new Random().nextInt() % 15 == 0;
    }

    @Override
    public final void onWatchAdRequested() {
    }

    @Override
    public final boolean isAdReady() {
        return false;
    }

    @Override
    public final void onLoadingFinished() {
    }

    @Override
    public final void onLoadingStateChanged(boolean z) {
    }

    @Override
    public final void onRemoveAdPurchased() {
    }

    @Override
    public final void onResultReported(boolean z) {
    }

    @Override
    public final void onUnlockRequested() {
    }
}
