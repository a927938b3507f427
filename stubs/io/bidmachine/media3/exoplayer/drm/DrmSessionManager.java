// Stand-in for io.bidmachine.media3.exoplayer.drm.DrmSessionManager of BidMachine's repackaged media3 (ExoPlayer) player: a plain local replacement with only the members the app calls.
package io.bidmachine.media3.exoplayer.drm;

public interface DrmSessionManager {
    interface DrmSessionReference {
        void release();

        /** The empty reference has nothing to release. */
        static void b() {
        }
    }
}
