/*
 * Drives the diamond reward screen's animations from the animators' update callbacks, with kind
 * choosing which views move. Views that are null on the activity are skipped.
 */
package com.ixvonix.lib;

import android.animation.ValueAnimator;
import android.view.View;

import com.norsalix.art.activity.DiamondRewardFinishActivity;

/**
 * Moves the reward screen's views along a 0..1 animator. Kind 1: the light behind the reward
 * turns round once per run. Kind 2: the gift pulses in height. Kind 3: the diamond (or hints)
 * picture, the "+n" text and the light grow from nothing.
 */
public final class DiamondUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final DiamondRewardFinishActivity activity;
    public final int kind;

    public DiamondUpdateListener(DiamondRewardFinishActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animator must produce Float values, as ValueAnimator.ofFloat does, or this cast
        // throws.
        float value = (Float) animation.getAnimatedValue();
        switch (kind) {
            case 1: {
                View light = activity.ivAnimationLight;
                if (light != null) {
                    // Example: a value of 0.25 gives 90 degrees, and 1.0 gives a full turn.
                    light.setRotation(value * 360f);
                }
                break;
            }
            case 2: {
                View gift = activity.ivAnimationGift;
                if (gift != null) {
                    // Height runs from 90% at value 0 to full size at value 1; for example, 0.5
                    // gives 0.95.
                    gift.setScaleY(0.9f + 0.1f * value);
                }
                break;
            }
            case 3: {
                scale(activity.ivAnimationDiamond, value);
                scale(activity.tvDescription, value);
                // All three share the same value, so they grow together; at value 0 they have no
                // size and cannot be seen.
                scale(activity.ivAnimationLight, value);
                break;
            }
            default:
                break;
        }
    }

    private static void scale(View view, float value) {
        if (view != null) {
            view.setScaleX(value);
            view.setScaleY(value);
        }
    }
}
