// Stand-in for io.bidmachine.media3.exoplayer.offline.DownloadHelper of BidMachine's repackaged media3 (ExoPlayer) player: a plain local replacement with only the members the app calls.
package io.bidmachine.media3.exoplayer.offline;

public final class DownloadHelper {
    private Callback callback;
    private boolean released;

    public interface Callback {
    }

    /** Track selections need no follow-up here. */
    public static void a() {
    }

    /** Keeps the callback. */
    public static void c(DownloadHelper helper, Callback callback) {
        helper.callback = callback;
    }

    /** Releases the helper. */
    public static void d(DownloadHelper helper) {
        helper.released = true;
    }
}
