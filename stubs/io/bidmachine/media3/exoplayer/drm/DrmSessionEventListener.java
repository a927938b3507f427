// Stand-in for io.bidmachine.media3.exoplayer.drm.DrmSessionEventListener of BidMachine's repackaged media3 (ExoPlayer) player: a plain local replacement with only the members the app calls.
package io.bidmachine.media3.exoplayer.drm;

public interface DrmSessionEventListener {
    final class EventDispatcher {
        /**
         * Private and sends nothing, unlike media3's EventDispatcher, which is publicly
         * constructed and calls its listeners.
         */
        private EventDispatcher() {
        }

        /** No playback runs here, so there is nothing to update. */
        public static void c(EventDispatcher dispatcher, DrmSessionEventListener listener) {
        }
    }
}
