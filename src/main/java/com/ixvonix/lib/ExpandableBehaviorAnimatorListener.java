/*
 * Animator listener that, when an animation ends, clears the currentAnimation field of the
 * ExpandableTransformationBehavior it was built with.
 */
package com.ixvonix.lib;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.transformation.ExpandableTransformationBehavior;

public final class ExpandableBehaviorAnimatorListener extends AnimatorListenerAdapter {
    public final ExpandableTransformationBehavior behavior;

    public ExpandableBehaviorAnimatorListener(ExpandableTransformationBehavior expandableTransformationBehavior) {
        this.behavior = expandableTransformationBehavior;
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        try {
            // The field is private, so it is looked up by name and made accessible; if it is
            // missing or cannot be set, the ReflectiveOperationException is rethrown as an
            // IllegalStateException from the animation callback.
            java.lang.reflect.Field field = ExpandableTransformationBehavior.class.getDeclaredField("currentAnimation");
            field.setAccessible(true);
            field.set(this.behavior, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
