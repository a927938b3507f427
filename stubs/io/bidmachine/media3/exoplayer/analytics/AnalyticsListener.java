// Stand-in for io.bidmachine.media3.exoplayer.analytics.AnalyticsListener of BidMachine's repackaged media3 (ExoPlayer) player: a plain local replacement with only the members the app calls.
package io.bidmachine.media3.exoplayer.analytics;

public interface AnalyticsListener {
    final class EventTime {
        public final long realtimeMs;

        /**
         * Holds only realtimeMs; media3's EventTime also takes timeline, window and position
         * values.
         */
        public EventTime(long realtimeMs) {
            this.realtimeMs = realtimeMs;
        }
    }
}
