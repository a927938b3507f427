// Stand-in for io.bidmachine.media3.exoplayer.source.ads.AdsMediaSource of BidMachine's repackaged media3 (ExoPlayer) player: a plain local replacement with only the members the app calls.
package io.bidmachine.media3.exoplayer.source.ads;

import java.util.ArrayList;
import java.util.List;
import io.bidmachine.media3.exoplayer.source.MediaSource;

public final class AdsMediaSource {
    private c listener;

    /** An ad-insertion listener. */
    public static final class c {
    }

    /** A prepared ad period. */
    public static final class b {
        private final List<MediaSource.MediaPeriodId> prepared = new ArrayList<>();

        /** Records the prepared period. */
        public static void a(b holder, MediaSource.MediaPeriodId id) {
            holder.prepared.add(id);
        }
    }

    /** Keeps the listener. */
    public static void b(AdsMediaSource source, c listener) {
        source.listener = listener;
    }

    /** Drops the listener. */
    public static void c(AdsMediaSource source, c listener) {
        if (source.listener == listener) {
            source.listener = null;
        }
    }
}
