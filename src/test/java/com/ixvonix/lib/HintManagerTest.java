/*
 * Checks that HintManager.grantRewardHints adds to the reward hint count in HintManager's store,
 * and that the count is saved under prefRewardHintCount. The first expectation is built from
 * whatever getHintAmount reports, so it does not depend on the default.
 */
package com.ixvonix.lib;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Rewarded hints add to the hints the user holds. */
@RunWith(RobolectricTestRunner.class)
public class HintManagerTest {
    private static int held() {
        return HintManager.INSTANCE.getRewardHintStore().getCurrentRewardHintCount().getValue();
    }

    @Test
    public void rewardedHintsAddToTheHintsHeld() {
        // Before any grant the user holds the default amount.
        int start = HintManager.INSTANCE.getHintAmount();
        HintManager.grantRewardHints(HintManager.rewardHintDefaultAmount);
        assertEquals(start + HintManager.rewardHintDefaultAmount, held());

        // Setting the count to 1 makes the rest independent of the start: 1 + 3 = 4, and a grant
        // of 0 must leave 4.
        HintManager.INSTANCE.setRewardHintCount(1); // as a used hint leaves them
        HintManager.grantRewardHints(3);
        assertEquals(4, held());
        HintManager.grantRewardHints(0);
        // The default of -1 makes a missing key fail the check instead of passing by chance.
        assertEquals(4, PrefUtils.prefs().getInt("prefRewardHintCount", -1));
    }
}
