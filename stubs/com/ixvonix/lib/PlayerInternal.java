// Stand-in for ExoPlayer's package-private ExoPlayerImplInternal (compiled into the app under this
// name): the handler of the player's playback thread, which takes its messages by code.
package com.ixvonix.lib;

import android.os.Handler;

public final class PlayerInternal {
    public final Handler handler;

    public PlayerInternal(Handler handler) {
        this.handler = handler;
    }
}
