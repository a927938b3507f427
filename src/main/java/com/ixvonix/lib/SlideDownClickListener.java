/*
 * On click, slides a pop-up container down by a fixed distance over 300 ms and hides it when the
 * animation ends.
 */
package com.ixvonix.lib;

import android.animation.ObjectAnimator;
import android.view.View;

import kotlin.jvm.internal.Ref;

import com.norsalix.art.activity.TaskFinishedWithRecommendListActivity;

public final class SlideDownClickListener implements View.OnClickListener {
    /**
     * A shared reference, so the view is read at click time and may be set after this listener is
     * built.
     */
    public final Ref.ObjectRef<View> popContainer;
    public final float translationDistance;

    public SlideDownClickListener(Ref.ObjectRef<View> popContainer2, float translationDistance2) {
        this.popContainer = popContainer2;
        this.translationDistance = translationDistance2;
    }

    @Override
    public final void onClick(View view) {
        Ref.ObjectRef<View> popContainer = this.popContainer;
        float translationDistance = this.translationDistance;
        boolean activityVisible = TaskFinishedWithRecommendListActivity.isActivityVisible;
        KotlinChecks.checkNotNullParameter(popContainer, "$popContainer");
        // The animation always starts from translationY 0, so a container that has already moved
        // jumps back before sliding. A positive distance moves it down.
        ObjectAnimator animator = ObjectAnimator.ofFloat(popContainer.element, "translationY", new float[]{0.0F, translationDistance});
        animator.setDuration(300L);
        animator.addListener(new HideOnAnimationEndListener(popContainer.element));
        animator.start();
    }
}
