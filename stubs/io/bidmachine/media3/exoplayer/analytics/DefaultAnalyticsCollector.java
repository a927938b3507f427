// Stand-in for io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector of BidMachine's repackaged media3 (ExoPlayer) player: a plain local replacement with only the members the app calls.
package io.bidmachine.media3.exoplayer.analytics;

import io.bidmachine.media3.common.DeviceInfo;
import io.bidmachine.media3.common.MediaMetadata;
import io.bidmachine.media3.common.PlaybackException;
import io.bidmachine.media3.common.Player;
import io.bidmachine.media3.common.Tracks;
import io.bidmachine.media3.exoplayer.DecoderCounters;
import io.bidmachine.media3.exoplayer.source.LoadEventInfo;
import io.bidmachine.media3.exoplayer.source.MediaLoadData;

/**
 * Every event method here has an empty body, so the AnalyticsListener passed in is never called,
 * unlike media3's DefaultAnalyticsCollector, which hands each event with its EventTime to the
 * listener's callback.
 */
public class DefaultAnalyticsCollector implements AnalyticsCollector {
    private boolean released;

    /** Releases the collector. */
    public static void b(DefaultAnalyticsCollector collector) {
        collector.released = true;
    }

    /** No playback runs here, so there is nothing to update. */
    public static void A(AnalyticsListener.EventTime eventTime, Exception error, AnalyticsListener listener) {
    }

    /** No playback runs here, so there is nothing to update. */
    public static void E(AnalyticsListener.EventTime eventTime, Exception error, AnalyticsListener listener) {
    }

    /** No playback runs here, so there is nothing to update. */
    public static void P(AnalyticsListener.EventTime eventTime, boolean value, AnalyticsListener listener) {
    }

    /** No playback runs here, so there is nothing to update. */
    public static void Q(AnalyticsListener.EventTime eventTime, Exception error, AnalyticsListener listener) {
    }

    /** No playback runs here, so there is nothing to update. */
    public static void a(AnalyticsListener.EventTime eventTime, AnalyticsListener listener) {
    }

    /** No playback runs here, so there is nothing to update. */
    public static void c0(AnalyticsListener.EventTime eventTime, MediaMetadata metadata, AnalyticsListener listener) {
    }

    /** No playback runs here, so there is nothing to update. */
    public static void d0(AnalyticsListener.EventTime eventTime, String decoderName, AnalyticsListener listener) {
    }

    /** No playback runs here, so there is nothing to update. */
    public static void e(AnalyticsListener.EventTime eventTime, int reason, Player.PositionInfo oldPosition, Player.PositionInfo newPosition, AnalyticsListener listener) {
    }

    /** No playback runs here, so there is nothing to update. */
    public static void g(AnalyticsListener.EventTime eventTime, LoadEventInfo info, MediaLoadData data, AnalyticsListener listener) {
    }

    /** No playback runs here, so there is nothing to update. */
    public static void g0(AnalyticsListener.EventTime eventTime, int first, int second, AnalyticsListener listener) {
    }

    /** No playback runs here, so there is nothing to update. */
    public static void h(AnalyticsListener.EventTime eventTime, Tracks tracks, AnalyticsListener listener) {
    }

    /** No playback runs here, so there is nothing to update. */
    public static void h0(AnalyticsListener.EventTime eventTime, PlaybackException error, AnalyticsListener listener) {
    }

    /** No playback runs here, so there is nothing to update. */
    public static void j(AnalyticsListener.EventTime eventTime, boolean value, AnalyticsListener listener) {
    }

    /** No playback runs here, so there is nothing to update. */
    public static void l(AnalyticsListener.EventTime eventTime, DecoderCounters counters, AnalyticsListener listener) {
    }

    /** No playback runs here, so there is nothing to update. */
    public static void n(AnalyticsListener.EventTime eventTime, Player.Commands commands, AnalyticsListener listener) {
    }

    /** No playback runs here, so there is nothing to update. */
    public static void q0(AnalyticsListener.EventTime eventTime, DeviceInfo deviceInfo, AnalyticsListener listener) {
    }
}
