/*
 * A plain mutable flag; writers and readers share it by holding the same AnimationState object.
 */
package com.ixvonix.lib;

/** Whether a screen's animation is still running; its end listener clears the flag. */
public final class AnimationState {
    public boolean isRunning;
}
