/*
 * Connects the Double ad's callbacks to the finish screen. A reward calls onDoubleRewarded, and a
 * close without a reward calls onAdEnded.
 */
package com.ixvonix.lib;

import com.norsalix.art.activity.PlayingTimeTaskFinishActivity;
import com.norsalix.art.ad.AdManager;

/**
 * Hears the ad of the "Double" button (the "playing_time" rewarded ad, or the ad shown by ad
 * location): paid doubles the reward, unpaid takes the plain one.
 */
public final class PlayingTimeRewardListener implements AdManager.AdListener {
    private final PlayingTimeTaskFinishActivity activity;
    /**
     * Once set it stays set, so any close after a reward skips onAdEnded. A close with no reward
     * seen falls through to it.
     */
    private boolean rewarded;

    public PlayingTimeRewardListener(PlayingTimeTaskFinishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRewarded(int rewardAmount, String rewardType) {
        rewarded = true;
        activity.onDoubleRewarded();
    }

    @Override
    public void onAdClosed() {
        if (!rewarded) {
            activity.onAdEnded();
        }
    }
}
