// Stand-in for io.bidmachine.media3.exoplayer.video.VideoRendererEventListener of BidMachine's repackaged media3 (ExoPlayer) player: a plain local replacement with only the members the app calls.
package io.bidmachine.media3.exoplayer.video;

import io.bidmachine.media3.common.Format;
import io.bidmachine.media3.common.VideoSize;
import io.bidmachine.media3.exoplayer.DecoderReuseEvaluation;

public interface VideoRendererEventListener {
    final class EventDispatcher {
        /**
         * Private, so no dispatcher can be made here, and its methods send nothing, unlike
         * media3's EventDispatcher, which is built with a handler and a listener and posts each
         * event to it.
         */
        private EventDispatcher() {
        }

        /** No playback runs here, so there is nothing to update. */
        public static void b(EventDispatcher dispatcher, Exception error) {
        }

        /** No playback runs here, so there is nothing to update. */
        public static void c(EventDispatcher dispatcher, Object output, long renderTimeMs) {
        }

        /** No playback runs here, so there is nothing to update. */
        public static void e(EventDispatcher dispatcher, VideoSize videoSize) {
        }

        /** No playback runs here, so there is nothing to update. */
        public static void j(EventDispatcher dispatcher, Format format, DecoderReuseEvaluation evaluation) {
        }
    }
}
