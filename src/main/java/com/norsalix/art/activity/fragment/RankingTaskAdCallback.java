/*
 * Handles a rewarded ad that unlocks a ranking task. onRewarded marks the reward and unlocks the
 * brief in the click listener. onAdDismissed clears the fragment's loading state and, only if the
 * reward arrived, stores the unlock key and opens the task.
 */
package com.norsalix.art.activity.fragment;

import com.norsalix.art.ad.AdManager;
import com.ixvonix.lib.UnlockedTaskStore;
import com.norsalix.art.model.PaintingTaskBrief;

import org.jetbrains.annotations.Nullable;

public final class RankingTaskAdCallback implements AdManager.AdListener {
    /**
     * Set only by onRewarded and never reset, so it stays true for any later dismiss.
     */
    public boolean rewarded;
    public final RankingFragment fragment;
    public final RankingFragment$taskClickListener$1 listener;
    public final PaintingTaskBrief brief;

    public RankingTaskAdCallback(RankingFragment fragment2, RankingFragment$taskClickListener$1 ckListener, PaintingTaskBrief brief2) {
        this.fragment = fragment2;
        this.listener = ckListener;
        this.brief = brief2;
    }

    @Override
    public final void onRewarded(int i, @Nullable String str) {
        this.rewarded = true;
        this.listener.setLocked(this.brief.getId(), false);
    }

    @Override
    public final void onAdDismissed() {
        this.fragment.showLoading(false);
        if (this.rewarded) {
            // The key is stored only at dismissal, after the ad has closed, and before the task
            // opens.
            UnlockedTaskStore.add(this.listener.getUnlockKey(this.brief));
            RankingFragment$taskClickListener$1.openTask(this.listener, this.brief);
        }
    }
}
