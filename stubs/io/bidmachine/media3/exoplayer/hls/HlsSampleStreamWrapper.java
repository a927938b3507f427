// Stand-in for io.bidmachine.media3.exoplayer.hls.HlsSampleStreamWrapper of BidMachine's repackaged media3 (ExoPlayer) player: a plain local replacement with only the members the app calls.
package io.bidmachine.media3.exoplayer.hls;

public final class HlsSampleStreamWrapper {
    private boolean released;

    /** Releases the wrapper. */
    public static void a(HlsSampleStreamWrapper wrapper) {
        wrapper.released = true;
    }
}
