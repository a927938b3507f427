/*
 * Picks the coin bonus outcome when the ad closes: onRewarded only records the reward, and
 * onAdDismissed chooses the activity's path.
 */
package com.ixvonix.lib;

import com.norsalix.art.activity.CoinBonusActivity;
import com.norsalix.art.ad.AdManager;

/**
 * Hears the coin bonus's ad shown from its ad location's placements: when it is dismissed, the
 * bonus is granted doubled if the ad paid, plain if not.
 */
public final class DismissCallback implements AdManager.AdListener {

    private final CoinBonusActivity activity;
    /**
     * Set by onRewarded and never cleared. Once true, every later dismiss on this instance takes
     * the rewarded path.
     */
    private boolean rewarded;

    public DismissCallback(CoinBonusActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRewarded(int rewardAmount, String rewardType) {
        rewarded = true;
    }

    @Override
    public void onAdDismissed() {
        // Only the dismiss acts, so a reward grants nothing until the ad closes.
        if (rewarded) {
            activity.onBonusRewarded();
        } else {
            activity.onBonusAdClosed();
        }
    }
}
