/*
 * A Robolectric check that claiming a finished theme's rewards adds its hint rewards to the stored
 * hint count once and remembers the theme. It waits for the theme to load from BackendRule's
 * backend, sums the rewards of type 0, clicks claim, and compares stored counts. It then checks
 * that a second open for the same theme finishes at once.
 */
package com.norsalix.art.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;


import com.color.by.numbers.coloring.events.R;
import com.ixvonix.lib.HintManager;
import com.ixvonix.lib.PrefUtils;

import com.norsalix.art.BackendRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** A finished theme's rewards, loaded from the backend, are granted once on claim. */
@RunWith(RobolectricTestRunner.class)
public class ThemeRewardActivityTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    @Test
    public void claimingGrantsTheHintsOnce() throws InterruptedException {
        Intent intent = new Intent().putExtra("extra_theme_id", "animal");
        ThemeRewardActivity screen = Robolectric.buildActivity(ThemeRewardActivity.class, intent).setup().get();
        // Up to 20 real seconds, idling the main looper between sleeps so the background load's
        // result can be delivered.
        long deadline = System.currentTimeMillis() + 20_000;
        while (screen.theme == null && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        // Only rewards of type 0 count as hints here. For example, type-0 rewards of 2 and 3 give
        // 5.
        int hints = screen.theme.getRewardList().stream().filter(r -> r.getRewardType() == 0).mapToInt(r -> r.getRewardCount()).sum();
        // Until a count has been stored, the hint manager's current amount is the starting value.
        int before = PrefUtils.getPreferences().getInt("prefRewardHintCount", HintManager.INSTANCE.getHintAmount());

        screen.findViewById(R.id.btn_claim).performClick();

        assertEquals(before + hints, PrefUtils.getPreferences().getInt("prefRewardHintCount", 0));
        assertTrue(PrefUtils.getStringSet(screen, ThemeRewardActivity.PREF_THEME_REWARD_ID_SET).contains("animal"));
        assertTrue(screen.isFinishing());
        // Opening again for a theme already in the stored set finishes immediately, so the reward
        // cannot be claimed twice.
        assertTrue(Robolectric.buildActivity(ThemeRewardActivity.class, intent).setup().get().isFinishing());
    }
}
