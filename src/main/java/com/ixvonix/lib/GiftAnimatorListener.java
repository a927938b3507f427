/*
 * Hides the reward screen's gift view when its animation ends normally. A cancelled flag, cleared
 * at each start and set on cancel, keeps a cancelled animation from hiding the gift, because
 * Animator calls onAnimationEnd after onAnimationCancel as well.
 */
package com.ixvonix.lib;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.norsalix.art.activity.DiamondRewardFinishActivity;

/** When the reward screen's gift has pulsed, it opens: the gift goes and the reward shows. */
public final class GiftAnimatorListener extends AnimatorListenerAdapter {
    public final DiamondRewardFinishActivity activity;
    private boolean cancelled;

    public GiftAnimatorListener(DiamondRewardFinishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        // Clearing the flag here lets one listener serve an animator that is restarted after a
        // cancel.
        cancelled = false;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        cancelled = true;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (!cancelled && activity.ivAnimationGift != null) {
            // INVISIBLE keeps the gift's space in the layout, so the views around it do not shift.
            activity.ivAnimationGift.setVisibility(View.INVISIBLE);
        }
    }
}
