/*
 * An ad callback for a ranking task that starts painting only if the ad granted its reward.
 * onRewarded sets rewardGranted and marks the task unlocked through the click listener. onAdClosed
 * always hides the loading state, and when the flag is set it records the reward source and starts
 * painting.
 */
package com.norsalix.art.activity.fragment;

import com.norsalix.art.ad.AdManager;
import com.ixvonix.lib.AdRewardTracker;
import com.norsalix.art.model.PaintingTaskBrief;

import org.jetbrains.annotations.Nullable;

public final class RankingTaskCallback implements AdManager.AdCallback {
    public final PaintingTaskBrief brief;
    public boolean rewardGranted;
    public final RankingFragment$taskClickListener$1 clickListener;
    public final RankingFragment fragment;

    public RankingTaskCallback(RankingFragment fragment,
                               RankingFragment$taskClickListener$1 clickListener, PaintingTaskBrief brief) {
        this.fragment = fragment;
        this.clickListener = clickListener;
        this.brief = brief;
    }

    @Override
    public final void onAdClosed() {
        fragment.showLoading(false);
        if (rewardGranted) {
            AdRewardTracker.recordReward(clickListener.getSource(brief));
            RankingFragment$taskClickListener$1.startPainting(clickListener, brief);
        }
    }

    @Override
    public final void onRewarded(int rewardType, @Nullable String errorMsg) {
        rewardGranted = true;
        clickListener.updateLockState(brief.getId(),false);
    }
}
