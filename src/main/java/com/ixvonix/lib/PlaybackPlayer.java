package com.ixvonix.lib;

/**
 * A media player, as its listeners see it.
 */
public interface PlaybackPlayer {
    /** Told of changes in the player. */
    interface Listener {
        /** The size of the surface the video is rendered on changed. */
        default void onSurfaceSizeChanged(int width, int height) {
        }
    }
}
