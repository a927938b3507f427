/*
 * Swaps the card's faces while it is edge-on mid-flip. It hides the cover and shows the finished
 * cover and its shadow border, reading the fragment's binding again before each view. If the
 * binding is unset, throwNotInitialized is reached before any later view is changed.
 */
package com.norsalix.art.activity.fragment;

import android.view.View;

import com.ixvonix.lib.KotlinChecks;
import com.ixvonix.lib.LuckyFlopBinding;

public final class RevealCoverRunnable implements Runnable {

    /**
     * Fragment whose binding supplies the three views changed in run.
     */
    public final TaskRewardDialog outer;

    public RevealCoverRunnable(TaskRewardDialog fragment) {
        this.outer = fragment;

    }

    public void run() {
        LuckyFlopBinding coverBinding = this.outer.binding;
        if (coverBinding == null) {
            KotlinChecks.throwNotInitialized("binding");

        } else {
            View ivCover = coverBinding.ivCover;
            KotlinChecks.checkExpression(ivCover, "binding.ivCover");
            // GONE rather than INVISIBLE removes the cover from layout, so it takes no space
            // behind the revealed face.
            ivCover.setVisibility(View.GONE);
            LuckyFlopBinding finishBinding = this.outer.binding;
            if (finishBinding == null) {
                KotlinChecks.throwNotInitialized("binding");

            } else {
                View ivCoverLoadFinish = finishBinding.ivCoverLoadFinish;
                KotlinChecks.checkExpression(ivCoverLoadFinish, "binding.ivCoverLoadFinish");
                // CoverFinishAction and CoverFinishDelayAction later post their DismissRunnable on
                // this same view.
                ivCoverLoadFinish.setVisibility(View.VISIBLE);
                LuckyFlopBinding borderBinding = this.outer.binding;
                if (borderBinding == null) {
                    KotlinChecks.throwNotInitialized("binding");

                } else {
                    View ivShadowBorder = borderBinding.ivShadowBorder;
                    KotlinChecks.checkExpression(ivShadowBorder, "binding.ivShadowBorder");
                    // Shown here at the midpoint, the border is already visible when
                    // FlipAnimatorListener starts its rare-card pulse at the end of the flip.
                    ivShadowBorder.setVisibility(View.VISIBLE);
                }
            }
        }
    }

}
