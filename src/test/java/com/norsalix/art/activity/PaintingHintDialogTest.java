/*
 * Opens the painting screen on "p01" with the reward hint count set to 0 and waits for its task to
 * load. It then taps the hint counter so a RewardUnlockDialog tagged "hint" appears. Each test
 * drives that dialog, or makes ad loads fail through MaxRewardedAd.failLoadsForTest, and reads the
 * hint total from the store's LiveData. The @After hook turns failing loads off after every test
 * so later tests load ads normally.
 */
package com.norsalix.art.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;


import com.applovin.mediation.ads.MaxRewardedAd;
import com.color.by.numbers.coloring.events.R;
import com.ixvonix.lib.HintManager;
import com.norsalix.art.BackendRule;
import com.norsalix.art.activity.fragment.RewardUnlockDialog;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

/**
 * The painting screen's hint button with no hints left: the hint dialog's rewarded ad pays the hints, a failed
 * one nothing, and its diamond button offers the store rather than hints.
 */
@RunWith(RobolectricTestRunner.class)
public class PaintingHintDialogTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    @After
    public void loadAdsAgain() {
        // Runs after every test, including those that never set the flag, so the reset is
        // unconditional.
        MaxRewardedAd.failLoadsForTest(false);
    }

    private static PaintingTaskActivity tapHintWithNoHints() {
        // Zero hints is what makes the hint tap offer the reward dialog, and it fixes the baseline
        // the assertions compare against.
        HintManager.INSTANCE.setRewardHintCount(0);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaintingTaskActivity.class)
                .putExtra(PaintingTaskActivity.EXTRA_ID, "p01");
        PaintingTaskActivity activity = Robolectric.buildActivity(PaintingTaskActivity.class, intent).setup().get();
        // the picture's task loads off the main thread; the hint button waits for it
        for (int i = 0; i < 100 && activity.isLoading(); i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new AssertionError(e); }
        }
        assertFalse(activity.isLoading());
        activity.findViewById(R.id.tv_hint_count).performClick();
        // 600 ms of simulated time lets the dialog be committed before callers look it up by tag.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        return activity;
    }

    private static int hints() {
        Integer count = HintManager.INSTANCE.getRewardHintStore().getCurrentRewardHintCount().getValue();
        // A null LiveData value, before any count was posted, counts as zero hints.
        return count == null ? 0 : count;
    }

    @Test
    public void watchedAdGrantsTheHints() {
        PaintingTaskActivity activity = tapHintWithNoHints();
        RewardUnlockDialog dialog = (RewardUnlockDialog) activity.getSupportFragmentManager().findFragmentByTag("hint");
        assertNotNull(dialog);

        dialog.requireView().findViewById(R.id.cl_watch).performClick();
        ShadowLooper.idleMainLooper();

        // The count started at 0, so after one watched ad the total must equal
        // rewardHintDefaultAmount exactly. The dialog must also have removed itself.
        assertEquals(HintManager.rewardHintDefaultAmount, hints());
        assertFalse(dialog.isAdded());
    }

    @Test
    public void theDiamondButtonOffersTheStoreAndGrantsNothing() {
        PaintingTaskActivity activity = tapHintWithNoHints();
        RewardUnlockDialog dialog = (RewardUnlockDialog) activity.getSupportFragmentManager().findFragmentByTag("hint");

        dialog.requireView().findViewById(R.id.cl_use_diamond).performClick();
        ShadowLooper.idleMainLooper();

        // The diamond path leaves the count at 0 and opens the promotion_store_dialog fragment
        // instead.
        assertEquals(0, hints());
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("promotion_store_dialog"));
    }

    @Test
    public void failedAdTellsTheUserAndGrantsNothing() {
        MaxRewardedAd.failLoadsForTest(true);
        PaintingTaskActivity activity = tapHintWithNoHints();
        // Ten simulated seconds let the failing load report back. The result must be the try-again
        // toast, no hints and no fragment left under "hint".
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);

        assertEquals(activity.getString(R.string.toast_message_unlock_fail_try_again), ShadowToast.getTextOfLatestToast());
        assertEquals(0, hints());
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("hint"));
    }
}
