/*
 * Handles the rewarded-ad callbacks that grant a special card. onRewarded sets the shared adState
 * flag and tells the callback that this brief's card is finished. onAdClosed always clears the
 * owner's ad-pending state. Only if the flag is set does it record the reward under
 * "ad_special_card" and grant the card through the owner.
 */
package com.norsalix.art.activity.fragment;

import com.norsalix.art.ad.AdManager;
import com.ixvonix.lib.BooleanHolder;
import com.ixvonix.lib.AdRewardTracker;
import com.norsalix.art.model.DailyItem;
import com.norsalix.art.model.PaintingTaskBrief;

import org.jetbrains.annotations.Nullable;

public final class SpecialCardAdCallback3 implements AdManager.RewardedAdListener {

    public final SpecialCardFragment owner;
    public final BooleanHolder adState;
    public final PaintingTaskBrief brief;
    public final DailyItem item;
    public final SpecialCardFragment.SpecialCardCallback callback;

    public SpecialCardAdCallback3(SpecialCardFragment owner, BooleanHolder adState, PaintingTaskBrief brief, DailyItem item,
            SpecialCardFragment.SpecialCardCallback callback) {
        this.owner = owner;
        this.adState = adState;
        this.brief = brief;
        this.item = item;
        this.callback = callback;
    }

    @Override
    public final void onAdClosed() {
        // Pending state is cleared on every close, whether or not a reward arrived.
        SpecialCardFragment.setAdPending(owner, false);
        if (adState.value) {
            AdRewardTracker.recordReward("ad_special_card");
            owner.rewardCard(brief, item);
        }
    }

    @Override
    public final void onRewarded(int i, @Nullable String s) {
        // The reward amount and type are ignored; any reward callback counts.
        adState.value = true;
        callback.setCardFinished(brief.getId(), true);
    }
}
