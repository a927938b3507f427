/*
 * Checks that the reward screens grant their reward and close. Each test reads the counter from
 * the app's shared preferences before acting and compares after, so the test depends on the change
 * and not on any starting value. The coin bonus and playing-time screens are claimed through one
 * helper; a reward dialog is checked across a rotation, and the daily quest screen on close.
 */
package com.norsalix.art.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import com.color.by.numbers.coloring.events.R;
import com.ixvonix.lib.HintManager;
import com.ixvonix.lib.PrefUtils;
import com.norsalix.art.activity.fragment.RewardDialog;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The reward screens: a claim grants its reward once and closes with RESULT_OK. */
@RunWith(RobolectricTestRunner.class)
public class RewardScreensTest {
    /**
     * Read with the same keys the screens write, so the tests see what the screens store.
     */
    private final SharedPreferences prefs = PrefUtils.getSharedPreferences(RuntimeEnvironment.getApplication());

    /** Opens the screen, taps "Claim" and checks its diamonds were added and the screen closed. */
    private void claimGrantsDiamonds(Class<? extends Activity> screen, int diamonds) {
        // Taken before the screen is built, since building it must not grant anything by itself.
        int before = prefs.getInt("prefDiamondCount", 0);
        Activity bonus = Robolectric.buildActivity(screen).setup().get();
        bonus.findViewById(R.id.btn_claim).performClick();
        // Three seconds of looper time for any delayed grant and the close to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(before + diamonds, prefs.getInt("prefDiamondCount", 0));
        assertTrue(bonus.isFinishing());
        // RESULT_OK tells the calling screen that the reward was claimed.
        assertEquals(Activity.RESULT_OK, shadowOf(bonus).getResultCode());
    }

    @Test
    public void coinBonusClaimGrantsItsDiamonds() {
        // Each screen is expected to grant exactly its own CLAIM_SIZE.
        claimGrantsDiamonds(CoinBonusActivity.class, CoinBonusActivity.CLAIM_SIZE);
    }

    @Test
    public void playingTimeClaimGrantsItsDiamonds() {
        claimGrantsDiamonds(PlayingTimeTaskFinishActivity.class, PlayingTimeTaskFinishActivity.CLAIM_SIZE);
    }

    @Test
    public void aRewardDialogGrantsItsHintsOnceThoughARotationRebuildsIt() {
        // When no hint count is stored yet, the HintManager amount is the expected base, so the
        // delta holds on fresh preferences.
        int before = prefs.getInt("prefRewardHintCount", HintManager.INSTANCE.getHintAmount());
        ActivityController<SettingsActivity> host = Robolectric.buildActivity(SettingsActivity.class).setup();
        // A dialog granting 2 hints, shown on a settings screen as its host.
        RewardDialog.Factory.newInstance(2, "", "").show(host.get().getSupportFragmentManager(), "reward");
        shadowOf(Looper.getMainLooper()).idle();
        // Rebuilds the host as a rotation would, which restores the dialog; a dialog granting
        // again would leave before + 4.
        host.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(before + 2, prefs.getInt("prefRewardHintCount", 0));
    }

    @Test
    public void dailyQuestRewardIsGrantedOnClose() {
        int before = prefs.getInt("prefRewardHintCount", HintManager.INSTANCE.getHintAmount());
        // Opened as from the daily quest at level 3 with 3 pictures finished.
        Intent intent = new Intent().putExtra("KEY_FROM", "FROM_DAILY_QUEST").putExtra("KEY_LEVEL", 3).putExtra("KEY_FINISH_COUNT", 3);
        DiamondRewardFinishActivity reward = Robolectric.buildActivity(DiamondRewardFinishActivity.class, intent).setup().get();

        // Closing the screen is what grants the reward here, without a claim tap.
        reward.findViewById(R.id.iv_close).performClick();

        // this build rewards in hints (AppConfig.iabDiamond is off): level 3 gives 5
        assertEquals(before + 5, prefs.getInt("prefRewardHintCount", 0));
        // The quest level from the intent is stored.
        assertEquals(3, prefs.getInt("prefDailyQuestLevel", 0));
        // The caller learns the hints granted through KEY_HINT_COUNT in the result.
        assertEquals(5, shadowOf(reward).getResultIntent().getIntExtra("KEY_HINT_COUNT", 0));
        assertTrue(reward.isFinishing());
    }
}
