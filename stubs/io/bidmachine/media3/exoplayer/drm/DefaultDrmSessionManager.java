// Stand-in for io.bidmachine.media3.exoplayer.drm.DefaultDrmSessionManager of BidMachine's repackaged media3 (ExoPlayer) player: a plain local replacement with only the members the app calls.
package io.bidmachine.media3.exoplayer.drm;

public class DefaultDrmSessionManager {
    public static final class f {
        private f() {
        }

        /** Releases the session. */
        public static void a(DefaultDrmSession session) {
            session.released = true;
        }
    }
}
