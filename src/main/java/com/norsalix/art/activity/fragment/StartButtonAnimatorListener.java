/*
 * Resets the princess event fragment's vgStart to full scale when an animation stops, so the
 * button is not left at a size from the middle of its pulse.
 */
package com.norsalix.art.activity.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.ViewGroup;

/** Puts the princess event's start button back to its size when its pulse ends or is cancelled. */
public final class StartButtonAnimatorListener extends AnimatorListenerAdapter {
    public final PrincessEventFragment fragment;

    public StartButtonAnimatorListener(PrincessEventFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Android calls onAnimationEnd after a cancel as well, so this one override covers both cases.
     * A null vgStart is skipped.
     */
    @Override
    public void onAnimationEnd(Animator animation) {
        ViewGroup start = fragment.vgStart;
        if (start != null) {
            start.setScaleX(1.0F);
            start.setScaleY(1.0F);
        }
    }
}
