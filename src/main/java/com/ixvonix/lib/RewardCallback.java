/*
 * Ad listener that reports the coin bonus ad's outcome back to CoinBonusActivity.
 */
package com.ixvonix.lib;

import com.norsalix.art.activity.CoinBonusActivity;
import com.norsalix.art.ad.AdManager;

/**
 * Hears the "coin_bonus" rewarded ad of the coin bonus's "Double" button: a paid ad grants the
 * doubled bonus, an ad closed unpaid the plain one.
 */
public final class RewardCallback implements AdManager.AdListener {

    private final CoinBonusActivity activity;
    /**
     * Set by the reward, so the close that follows does not also grant the plain bonus.
     */
    private boolean rewarded;

    public RewardCallback(CoinBonusActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRewarded(int rewardAmount, String rewardType) {
        rewarded = true;
        activity.onBonusRewarded();
    }

    @Override
    public void onAdLoadFailed(String failDescription) {
        // A failed load ends the flow like an unpaid close, so the plain bonus is still given.
        activity.onBonusAdClosed();
    }

    @Override
    public void onAdClosed() {
        if (!rewarded) {
            activity.onBonusAdClosed();
        }
    }
}
