// Stand-in for io.bidmachine.media3.exoplayer.source.b of BidMachine's repackaged media3 (ExoPlayer) player: a plain local replacement with only the members the app calls - the internal progressive media period.
package io.bidmachine.media3.exoplayer.source;

import io.bidmachine.media3.extractor.SeekMap;

public final class b {
    private SeekMap seekMap;
    private boolean released;

    /** Releases the period. */
    public static void b(b period) {
        period.released = true;
    }

    /** Keeps the seek map. */
    public static void c(b period, SeekMap seekMap) {
        period.seekMap = seekMap;
    }
}
