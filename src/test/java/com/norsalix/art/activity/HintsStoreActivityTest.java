/*
 * Two hints store cases that read the hint count from shared preferences through PrefUtils. The
 * first clicks the hint_12 pack and expects a billing status other than PlayBillingClientImpl.OK,
 * nothing owned and no prefRewardHintCount key written. The second opens the watch-ad
 * RewardUnlockDialog, plays its ad and expects the stored count to grow by
 * HintManager.rewardHintDefaultAmount. Every click is followed by a looper idle so posted
 * callbacks finish before anything is asserted.
 */
package com.norsalix.art.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.color.by.numbers.coloring.events.R;
import com.ixvonix.lib.HintManager;
import com.ixvonix.lib.PlayBillingClientImpl;
import com.ixvonix.lib.PrefUtils;
import com.norsalix.art.activity.fragment.RewardUnlockDialog;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

/** The hints store sells its packs through Play Billing, which answers unpaid here, and gives a hint for a watched ad. */
@RunWith(RobolectricTestRunner.class)
public class HintsStoreActivityTest {
    @Test
    public void buyingAPackEndsUnpaidAndGrantsNothing() {
        HintsStoreActivity store = Robolectric.buildActivity(HintsStoreActivity.class).setup().get();
        ShadowLooper.idleMainLooper();

        store.findViewById(R.id.hint_12).performClick();
        ShadowLooper.idleMainLooper();

        Integer status = store.mBillingViewModel.billingStatus.getValue();
        assertNotNull(status);
        assertNotEquals(Integer.valueOf(PlayBillingClientImpl.OK), status);
        assertTrue(store.mBillingViewModel.billingDataSource.ownedProducts.getValue().isEmpty());
        // The check is that the key is absent, not that it holds zero. Any write of the count,
        // even of an unchanged value, would create the key.
        assertFalse(PrefUtils.getPreferences().contains("prefRewardHintCount"));
        assertFalse(store.isFinishing());
    }

    @Test
    public void watchingTheAdForAHintGivesTheHint() {
        HintsStoreActivity store = Robolectric.buildActivity(HintsStoreActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        // With no stored key the starting count falls back to HintManager's current amount. For
        // example, a fallback of 3 and a reward of 2 make the expected total 5.
        int before = PrefUtils.getPreferences().getInt("prefRewardHintCount", HintManager.INSTANCE.getHintAmount());

        // no ad loaded yet: the watch-ad dialog loads it, then its watch button plays it
        store.findViewById(R.id.ad_hint).performClick();
        // One second of simulated time lets the dialog be committed under the tag "hint" before it
        // is looked up and cast.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        RewardUnlockDialog dialog = (RewardUnlockDialog) store.getSupportFragmentManager().findFragmentByTag("hint");
        dialog.getWatchAdButton().performClick();
        ShadowLooper.idleMainLooper();

        // The stored key is read back with a default of 0, so a reward that never wrote the key
        // fails this check.
        assertEquals(before + HintManager.rewardHintDefaultAmount,
                PrefUtils.getPreferences().getInt("prefRewardHintCount", 0));
    }
}
