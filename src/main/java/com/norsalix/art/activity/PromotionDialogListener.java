/*
 * Connects a reward-unlock dialog to a promotion screen. It reports whether the screen's rewarded
 * or interstitial ad is loaded and starts loading the matching ad when asked. When a result is
 * reported, it shows the hint reward ad for the view tag it holds; several of the dialog's events
 * are ignored.
 */
package com.norsalix.art.activity;

import com.ixvonix.lib.Intrinsics;
import com.ixvonix.lib.Reward;
import com.norsalix.art.activity.fragment.RewardUnlockDialog;

public final class PromotionDialogListener implements RewardUnlockDialog.UnlockDialogListener {
    public final BasePromotionActivity activity;
    public final Object tag;

    public PromotionDialogListener(BasePromotionActivity activity, Object tag) {
        this.activity = activity;
        this.tag = tag;
    }

    @Override
    public final boolean isAdReady() {
        // Always answers false, whatever state the ads are in; actual readiness comes from
        // canUnlockWith.
        return false;
    }

    @Override
    public final boolean canUnlockWith(boolean rewarded) {
        return rewarded ? this.activity.rewardedAd.isLoaded() : this.activity.interstitialAd.isLoaded();
    }

    @Override
    public final void onUnlockRequested() {
    }

    @Override
    public final void onResultReported(boolean rewarded) {
        BasePromotionActivity activity = this.activity;
        Object rewardTag = this.tag;
        Intrinsics.checkNotNullExpressionValue(rewardTag, "tag");
        // The tag must be a Reward, which bindPurchaseView sets for items whose merchandise is not
        // available; the rewarded flag chooses the rewarded or interstitial ad.
        activity.showHintRewardAd((Reward) rewardTag, rewarded);
    }

    @Override
    public final void onRemoveAdPurchased() {
    }

    @Override
    public final void onWatchAdRequested() {
    }

    @Override
    public final void onLoadingStateChanged(boolean rewarded) {
        if (rewarded) {
            // Loads with no listener, only so the ad is ready; canUnlockWith then sees it as
            // loaded.
            this.activity.rewardedAd.load(this.activity, null);
        } else {
            this.activity.interstitialAd.load(this.activity, null);
        }
    }

    @Override
    public final void onLoadingFinished() {
    }
}
