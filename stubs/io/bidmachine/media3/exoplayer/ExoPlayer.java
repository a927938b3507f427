// Stand-in for io.bidmachine.media3.exoplayer.ExoPlayer of BidMachine's repackaged media3 (ExoPlayer) player: a plain local replacement with only the members the app calls.
package io.bidmachine.media3.exoplayer;

import io.bidmachine.media3.common.Player;
import io.bidmachine.media3.common.util.Clock;
import io.bidmachine.media3.exoplayer.analytics.AnalyticsCollector;
import io.bidmachine.media3.exoplayer.source.MediaSource;
import io.bidmachine.media3.exoplayer.upstream.BandwidthMeter;

public interface ExoPlayer extends Player {
    final class Builder {
        /**
         * Private, so no Builder can be made here, unlike media3's ExoPlayer.Builder, whose public
         * constructors take a Context.
         */
        private Builder() {
        }

        public static Object c(BandwidthMeter bandwidthMeter) {
            return bandwidthMeter;
        }

        public static Object f(AnalyticsCollector collector, Clock clock) {
            return collector;
        }

        public static Object h(RenderersFactory renderersFactory) {
            return renderersFactory;
        }

        public static Object i(MediaSource.Factory mediaSourceFactory) {
            return mediaSourceFactory;
        }

        public static Object n(AnalyticsCollector collector, Clock clock) {
            return collector;
        }

        public static Object o(LoadControl loadControl) {
            return loadControl;
        }
    }
}
