/*
 * Forwards an animator's start and end to AnimationCallbacks.onStart and onEnd, ignoring which
 * Animator fired; cancel and repeat fall through to AnimatorListenerAdapter's empty defaults.
 */
package com.ixvonix.lib;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class DelegatingAnimatorListener extends AnimatorListenerAdapter {
    public final AnimationCallbacks listener;

    public DelegatingAnimatorListener(AnimationCallbacks animationCallbacks) {
        this.listener = animationCallbacks;
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        this.listener.onStart();
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        this.listener.onEnd();
    }
}
