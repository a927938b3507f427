/*
 * Implementers receive no animation object, so any state they need must live in the implementing
 * class.
 */
package com.ixvonix.lib;

/**
 * Told when an animation starts and ends.
 */
public interface AnimationCallbacks {
    void onStart();

    void onEnd();
}
