/*
 * A rewarded-ad callback that unlocks one painting task through its host, but only if onRewarded
 * ran before the ad closed. The flag is never reset, so each ad show needs a new instance.
 */
package com.norsalix.art.activity.fragment;

import com.norsalix.art.ad.AdManager;
import com.norsalix.art.model.PaintingTaskBrief;

import org.jetbrains.annotations.Nullable;

public final class ShowTaskAfterAdAction implements AdManager.AdCallback {
    public final BadgeQuestDetailDialog.UnlockCallbackHost owner;
    public final PaintingTaskBrief brief;
    public boolean rewarded;

    public ShowTaskAfterAdAction(BadgeQuestDetailDialog.UnlockCallbackHost owner,
                                 PaintingTaskBrief task) {
        this.owner = owner;
        this.brief = task;
    }

    @Override
    public final void onAdClosed() {
        if (rewarded) {
            owner.unlockTask(brief);
        }
    }

    @Override
    public final void onRewarded(int rewardType, @Nullable String errorMsg) {
        rewarded = true;
    }
}
