/*
 * Load listener for a hint ad. Once the ad loads, it is shown at once with the reward listener and
 * a reward-shown event for hint is logged. If loading fails, the activity's onAdDismissed hook
 * runs, just as it does when an ad closes.
 */
package com.norsalix.art.activity;

import com.ixvonix.lib.AdHelper;
import com.ixvonix.lib.AdListeners;
import com.ixvonix.lib.AnalyticsTracker;

import org.jetbrains.annotations.Nullable;

public final class HintAdCallback extends AdListeners.Listener {
    public final AdHelper adHelper;
    public final BasePromotionActivity activity;
    public final HintRewardCallback rewardCallback;

    public HintAdCallback(AdHelper adHelper, BasePromotionActivity activity, HintRewardCallback rewardCallback) {
        this.adHelper = adHelper;
        this.activity = activity;
        this.rewardCallback = rewardCallback;
    }

    @Override
    public final void onAdLoaded(@Nullable Object ad) {
        // Shown with the HintRewardCallback, which is what later grants and reports the reward.
        this.adHelper.show(this.activity, this.rewardCallback);
        AnalyticsTracker.Companion.logRewardShown("hint");
    }

    @Override
    public final void onAdFailed(@Nullable String error) {
        this.activity.onAdDismissed();
    }
}
