// Stand-in for io.bidmachine.media3.exoplayer.dash.DashMediaSource of BidMachine's repackaged media3 (ExoPlayer) player: a plain local replacement with only the members the app calls.
package io.bidmachine.media3.exoplayer.dash;

public final class DashMediaSource {
    private boolean released;

    /** Releases the source. */
    public static void b(DashMediaSource source) {
        source.released = true;
    }
}
