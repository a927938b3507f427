/*
 * Tracks a hint reward ad. Earning the reward grants the default hint amount at once and marks the
 * reward pending; closing the ad then reports it. Screens opened with immediate_result finish with
 * RESULT_OK, make_reward and the reward's merchandise, and all other screens get onRewardResult.
 */
package com.norsalix.art.activity;

import android.app.Activity;
import android.content.Intent;

import com.ixvonix.lib.AdListeners;
import com.ixvonix.lib.HintManager;
import com.ixvonix.lib.Reward;

import org.jetbrains.annotations.Nullable;

public final class HintRewardCallback extends AdListeners.Listener {

    public final BasePromotionActivity activity;
    public final Reward reward;

    public HintRewardCallback(BasePromotionActivity activity, Reward reward) {
        this.activity = activity;
        this.reward = reward;
    }

    @Override
    public final void onAdClosed() {
        activity.onAdDismissed();
        // Closing without an earned reward only runs onAdDismissed. The flag is cleared first, so
        // each earned reward is reported once.
        if (activity.rewardPending) {
            activity.rewardPending = false;
            // immediate_result is put on the intent only for the Christmas and hints-store
            // screens, so every other screen takes the onRewardResult path.
            boolean immediateResult = activity.getIntent().getBooleanExtra("immediate_result", false);
            if (immediateResult) {
                Intent intent = new Intent();
                Reward currentReward = reward;
                intent.putExtra("make_reward", true);
                intent.putExtra("merchandise_info", currentReward.merchandise);
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
            } else {
                activity.onRewardResult(HintManager.rewardHintDefaultAmount);
            }
        }

    }

    @Override
    public final void onUserEarnedReward(int amount, @Nullable String type) {
        activity.rewardPending = true;
        // Hints are granted as soon as the reward is earned, before the ad closes. The amount the
        // ad reports is ignored in favour of the default.
        activity.hintRewardViewModel.grantRewardHints(HintManager.rewardHintDefaultAmount);
    }
}
