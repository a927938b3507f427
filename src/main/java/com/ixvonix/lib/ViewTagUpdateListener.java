/*
 * Animator update listener that, on each frame, finds the child of the container at the image
 * view's current x position. It passes that child's CardItem tag, or null when the tag is
 * something else, to the owner's updateTarget.
 */
package com.ixvonix.lib;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

public final class ViewTagUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final CardRowAnimator owner;
    public final ImageView imageView;
    public final ViewGroup container;

    public ViewTagUpdateListener(CardRowAnimator owner, ImageView imageView, ViewGroup container) {
        this.owner = owner;
        this.imageView = imageView;
        this.container = container;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator it) {
        // The x position is truncated to int; if no view is found there, the frame is skipped and
        // the target is left unchanged.
        View frontView = CardRowAnimator.findViewAtX(owner, (int) imageView.getX(), container);
        if (frontView != null) {
            Object tag = frontView.getTag();
            // A tag that is not a CardItem, including a null tag, still calls updateTarget, with
            // null.
            CardItem cardItem = tag instanceof CardItem ? (CardItem) tag : null;
            CardRowAnimator.updateTarget(owner, cardItem, container);
        }
    }
}
