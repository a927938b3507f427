// Stand-in for io.bidmachine.media3.exoplayer.audio.AudioRendererEventListener of BidMachine's repackaged media3 (ExoPlayer) player: a plain local replacement with only the members the app calls.
package io.bidmachine.media3.exoplayer.audio;

import io.bidmachine.media3.common.Format;
import io.bidmachine.media3.exoplayer.DecoderCounters;
import io.bidmachine.media3.exoplayer.DecoderReuseEvaluation;

public interface AudioRendererEventListener {
    final class EventDispatcher {
        /**
         * Private, so no dispatcher can be made here, and its methods send nothing, unlike
         * media3's EventDispatcher, which has a public constructor taking a handler and a listener
         * and posts each event to that listener.
         */
        private EventDispatcher() {
        }

        /** No playback runs here, so there is nothing to update. */
        public static void a(EventDispatcher dispatcher, Exception error) {
        }

        /** No playback runs here, so there is nothing to update. */
        public static void c(EventDispatcher dispatcher, DecoderCounters counters) {
        }

        /** No playback runs here, so there is nothing to update. */
        public static void d(EventDispatcher dispatcher, Format format, DecoderReuseEvaluation evaluation) {
        }

        /** No playback runs here, so there is nothing to update. */
        public static void h(EventDispatcher dispatcher, DecoderCounters counters) {
        }

        /** No playback runs here, so there is nothing to update. */
        public static void i(EventDispatcher dispatcher, String decoderName) {
        }
    }
}
