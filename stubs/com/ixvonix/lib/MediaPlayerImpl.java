// Stand-in for BidMachine media3's ExoPlayerImpl (compiled into the app under this name; private in the
// SDK): the player's metadata, which its internal listener hands on.
package com.ixvonix.lib;

import io.bidmachine.media3.common.MediaMetadata;

public class MediaPlayerImpl {
    public MediaMetadata mediaMetadata;

    public static class InternalListener {
        public final MediaPlayerImpl this$0;

        public InternalListener(MediaPlayerImpl player) {
            this.this$0 = player;
        }
    }
}
