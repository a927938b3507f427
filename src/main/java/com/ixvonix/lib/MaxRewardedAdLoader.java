/*
 * Gets the MAX rewarded ad for one ad unit through MaxRewardedAd.getInstance at construction;
 * loadRewardedAd asks that same object to load again, so every retry reuses it.
 */
package com.ixvonix.lib;

import android.app.Activity;

import com.applovin.mediation.ads.MaxRewardedAd;

/** Loads the AppLovin MAX rewarded ad of one ad unit on an activity; a retry loads it again. */
public final class MaxRewardedAdLoader {
    public MaxRewardedAd rewardedAd;

    public MaxRewardedAdLoader(Activity activity, String adUnitId) {
        this.rewardedAd = MaxRewardedAd.getInstance(adUnitId, activity);
    }

    public void loadRewardedAd() {
        rewardedAd.loadAd();
    }
}
