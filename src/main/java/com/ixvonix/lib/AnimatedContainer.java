/*
 * Holds the container view. play posts a DispatchRunnable4 of kind 9, carrying this holder and the
 * animation, to the view's message queue, so it runs later on the UI thread rather than inside the
 * caller.
 */
package com.ixvonix.lib;

import android.view.View;

/** A container view that plays an animation once laid out (DispatchRunnable4 kind 9). */
public final class AnimatedContainer {
    public final View clContainer;

    public AnimatedContainer(View clContainer) {
        this.clContainer = clContainer;
    }

    /** Starts animation on the container after its layout. */
    public void play(android.view.animation.Animation animation) {
        clContainer.post(new DispatchRunnable4(9, this, animation));
    }
}
