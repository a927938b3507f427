/*
 * Serves as both the reward dialog's listener and an AdManager ad listener, and both paths end in
 * onRewardGranted. A preference flag makes the grant one-time: the first call sets it and grants
 * hints, and later calls return at once. The ad path ignores the ad's own amount and type and uses
 * the pair from the remote config instead.
 */
package com.ixvonix.lib;

import com.norsalix.art.activity.AddWidgetActivity;
import com.norsalix.art.activity.fragment.RewardAdHelper;
import com.norsalix.art.ad.AdManager;
import com.norsalix.art.utils.FirebaseRemoteConfigManager;

import org.jetbrains.annotations.NotNull;

/**
 * Grants the widget's hint reward once: from the reward dialog, or from the activity's own
 * rewarded ad (the configured amount). The reward is then marked taken.
 */
public final class AddWidgetRewardListener implements RewardAdHelper.Listener, AdManager.AdListener {
    private final AddWidgetActivity activity;

    public AddWidgetRewardListener(AddWidgetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRewardGranted(@NotNull String type, int amount) {
        if (PrefUtils.getBoolean(activity, AddWidgetActivity.PREF_REWARDED, false)) {
            return;
        }
        // The flag is written before the hints are granted, and every later call, from either
        // path, returns at the check above.
        PrefUtils.putBoolean(activity, AddWidgetActivity.PREF_REWARDED, true);
        HintManager.INSTANCE.grantRewardHints(amount);
        if (activity.hintView != null) {
            activity.hintView.setSelected(false);
        }
        AnalyticsTracker.EventLogger.logEvent(BundleUtils.of("type", type), "AddWidget_Reward_Get");
    }

    @Override
    public void onRewarded(int rewardAmount, String rewardType) {
        PairValue<String, Integer> reward = FirebaseRemoteConfigManager.Companion.getInstance().getConfigPair();
        onRewardGranted(reward.first, reward.second);
    }
}
