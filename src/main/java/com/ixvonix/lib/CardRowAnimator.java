/*
 * Stores the row's target card; its static helpers find the child at an x position and switch the
 * target.
 */
package com.ixvonix.lib;

import android.view.View;
import android.view.ViewGroup;

/**
 * Moves a card image along a row of card views (ViewTagUpdateListener on each frame); the card
 * under the image becomes the row's target.
 */
public final class CardRowAnimator {
    public CardItem target;

    /** The child of the row whose horizontal span holds x, or null. */
    public static View findViewAtX(CardRowAnimator owner, int x, ViewGroup container) {
        // Children are tried in child order, with left inclusive and right exclusive: for spans
        // [0,100) and [100,200), x = 100 gives the second child.
        for (int i = 0; i < container.getChildCount(); i++) {
            View child = container.getChildAt(i);
            if (x >= child.getLeft() && x < child.getRight()) {
                return child;
            }
        }
        return null;
    }

    /** Makes the card the row's target and redraws the row when it changed. */
    public static void updateTarget(CardRowAnimator owner, CardItem item, ViewGroup container) {
        // Compared by reference, so an equal but distinct CardItem still counts as a change and
        // triggers a redraw.
        if (owner.target != item) {
            owner.target = item;
            container.invalidate();
        }
    }
}
