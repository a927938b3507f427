/*
 * Reward-ad listener for the finished-task screen. When the ad is shown, it logs a display event
 * and adds a reward of 2 to the activity's hint reward view model.
 */
package com.ixvonix.lib;

import com.norsalix.art.activity.TaskFinishedWithRecommendListActivity;
import com.norsalix.art.ad.RewardAdManager;

import org.jetbrains.annotations.Nullable;

public final class HintRewardCallback implements RewardAdManager.AdListener {
    public final TaskFinishedWithRecommendListActivity activity;

    public HintRewardCallback(TaskFinishedWithRecommendListActivity taskFinishedWithRecommendListActivity) {
        this.activity = taskFinishedWithRecommendListActivity;
    }

    @Override
    public final void onAdShown() {
        Analytics.AnalyticsLogger.logEvent(null, "Finish_LukcydrawReward_DoubleHint_onDisplayed");
        HintRewardViewModel viewModel = this.activity.hintRewardViewModel;
        // The view model field is filled after construction; if it is still null, the call throws
        // an uninitialized-property error and no reward is added.
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("hintRewardViewModel");
            throw null;
        }
        // The reward is added at display time, from this callback.
        viewModel.addReward(2);
    }
}
