/*
 * A callback interface for playback events whose methods all default to doing nothing, so an
 * implementer overrides only what it needs. EventInfo carries when and where an event happened.
 */
package com.ixvonix.lib;

/**
 * Told of a player's playback events, each with the time and position it happened at.
 */
public interface PlaybackListener {
    /** Called with the decoder's counters when a decoder is enabled. */
    default void onDecoderStats(DecoderStats counters) {
    }

    /** Called with the time and data of one playback event. */
    default void onPlaybackEvent(EventInfo eventInfo, PlaybackEventData data) {
    }

    /** When and where in the media an event happened. */
    final class EventInfo {
        /**
         * All three fields are public and fixed at construction, so one EventInfo can be handed to
         * several listeners unchanged.
         */
        public final long realtimeMs;
        public final int windowIndex;
        public final long currentPlaybackPositionMs;

        public EventInfo(long realtimeMs, int windowIndex, long currentPlaybackPositionMs) {
            this.realtimeMs = realtimeMs;
            this.windowIndex = windowIndex;
            this.currentPlaybackPositionMs = currentPlaybackPositionMs;
        }
    }
}
