/*
 * Routes each animation frame by kind, and casts target to the type that kind expects, so the pair
 * must match when the listener is made. Kind 4 copies the animator's float value into both scale
 * axes of the princess event fragment's start group. Any other kind throws on the first frame.
 */
package com.ixvonix.lib;

import android.animation.ValueAnimator;
import android.view.ViewGroup;

import com.norsalix.art.activity.fragment.PrincessEventFragment;

/**
 * Update listener of the event screens' animations, as the other dispatchers: kind selects what
 * the animated value drives. 4 scales the princess event's start button.
 */
public final class AnimatorUpdateDispatcher implements ValueAnimator.AnimatorUpdateListener {
    public final Object target;
    public final int kind;

    public AnimatorUpdateDispatcher(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        switch (kind) {
            case 4: {
                // The fragment's view group may be gone while the animator still runs; a null
                // group skips the frame instead of failing.
                ViewGroup start = ((PrincessEventFragment) target).vgStart;
                if (start == null) {
                    return;
                }
                // The animator must produce Float values, for example from
                // ValueAnimator.ofFloat(1f, 1.1f); an int animator would fail this cast.
                float scale = (Float) animation.getAnimatedValue();
                start.setScaleX(scale);
                start.setScaleY(scale);
                return;
            }
            default:
                throw new IllegalArgumentException("No animator update of kind " + kind);
        }
    }
}
