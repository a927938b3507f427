// Stand-in for io.bidmachine.media3.exoplayer.MediaSourceList of BidMachine's repackaged media3 (ExoPlayer) player: a plain local replacement with only the members the app calls.
package io.bidmachine.media3.exoplayer;

import android.util.Pair;
import io.bidmachine.media3.exoplayer.source.MediaLoadData;

public final class MediaSourceList {
    /** Forwards media source events; no playback runs here. */
    public static final class a {
        public static void c(a forwarder, Pair eventParameters, MediaLoadData data) {
        }

        public static void d(a forwarder, Pair eventParameters, Exception error) {
        }

        public static void e(a forwarder, Pair eventParameters) {
        }
    }
}
