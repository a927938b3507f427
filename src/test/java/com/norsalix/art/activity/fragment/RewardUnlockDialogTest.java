/*
 * Shows RewardUnlockDialog for the hint_store slot on a bare AppCompatActivity. The listener
 * answers both isAdReady and canUnlockWith with the given flag, and its other callbacks do
 * nothing. After 600 ms of main-looper time the test expects the done image visible, the progress
 * image gone and the dialog still added.
 */
package com.norsalix.art.activity.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** The reward dialog counts down while the ad loads, and shows success once the unlock is ready. */
@RunWith(RobolectricTestRunner.class)
public class RewardUnlockDialogTest {
    private static RewardUnlockDialog show(boolean unlockReady) {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        RewardUnlockDialog dialog = RewardUnlockDialog.UnlockDialogFactory.INSTANCE.newInstance("hint_store");
        // Both answers come from the same flag, so show(true) means an ad is ready and the unlock
        // is allowed from the start.
        dialog.setListener(new RewardUnlockDialog.UnlockDialogListener() {
            @Override public void onLoadingFinished() { }
            @Override public void onLoadingStateChanged(boolean isLoading) { }
            @Override public void onWatchAdRequested() { }
            @Override public void onUnlockRequested() { }
            @Override public void onResultReported(boolean isUnlocked) { }
            @Override public boolean isAdReady() { return unlockReady; }
            @Override public void onRemoveAdPurchased() { }
            @Override public boolean canUnlockWith(boolean isAdWatched) { return unlockReady; }
        });
        dialog.show(host.getSupportFragmentManager(), "reward");
        // Runs what is due now, so the dialog's view exists before the test moves the clock on.
        ShadowLooper.idleMainLooper();
        return dialog;
    }

    @Test
    public void readyUnlockShowsSuccessOnTheFirstTick() {
        RewardUnlockDialog dialog = show(true);
        // 600 ms of looper time must cover the dialog's first countdown tick, by which the success
        // images have to show.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        assertEquals(View.VISIBLE, dialog.ivLoadingDone.getVisibility());
        assertEquals(View.GONE, dialog.ivLoadingProgress.getVisibility());
        assertTrue(dialog.isAdded());
    }
}
