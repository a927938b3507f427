// Stand-in for ExoPlayer's internal playback loop (ExoPlayerImplInternal, package-private in the
// served library) as the renderer wakeup listener reaches it: the sleep request flag and the loop's
// handler, whose message 2 runs the next work step.
package com.ixvonix.lib;

import android.os.Handler;

public class PlayerLoop {
    public boolean requestForSleep;
    public final Handler handler;

    public PlayerLoop(Handler handler) {
        this.handler = handler;
    }
}
