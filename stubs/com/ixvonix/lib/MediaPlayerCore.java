// Stand-in for ExoPlayer's ExoPlayerImpl, compiled into the app under this name: the player its listeners
// are told about.
package com.ixvonix.lib;

public final class MediaPlayerCore {
    public static final int DEFAULT_STATE = 0;

    /** The player as the listeners see it. */
    public final Object player;

    public MediaPlayerCore(Object player) {
        this.player = player;
    }
}
