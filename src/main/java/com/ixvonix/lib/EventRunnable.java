package com.ixvonix.lib;

import io.bidmachine.media3.exoplayer.video.VideoRendererEventListener;

/**
 * Defers one of three calls, chosen by `kind`, and reuses the same fields for each. Kind 0 passes
 * `payload` to an ExoPlayer dispatcher's `renderedFirstFrame`. Kind 1 reports a timestamp and an
 * event id through a media session's tracker, unless the session has finished. Any other kind
 * passes `target`, `payload` and `timestamp` to the BidMachine media3 dispatcher's static `c`.
 */
public final class EventRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object payload;
    /**
     * Read only by kind 1 and by the default kind. Kind 0 ignores it.
     */
    public final long timestamp;

    public EventRunnable(Object target, Object payload, long timestamp, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
        this.timestamp = timestamp;
    }

    /**
     * Fixes the kind to 1, with the event id held in `payload`.
     */
    public EventRunnable(MediaSession session, long tVideo, String id) {
        this.kind = 1;
        this.target = session;
        this.timestamp = tVideo;
        this.payload = id;
    }

    @Override
    public final void run() {
        // `target` and `payload` are cast when `run` executes, so their types must match the kind
        // or this throws a `ClassCastException`.
        switch (this.kind) {
            case 0: {
                // ExoPlayer's dispatcher keeps its listener private; it passes the frame on itself.
                com.google.android.exoplayer2.video.VideoRendererEventListener.EventDispatcher dispatcher = (com.google.android.exoplayer2.video.VideoRendererEventListener.EventDispatcher) this.target;
                dispatcher.renderedFirstFrame(this.payload);
                break;
            }
            case 1: {
                MediaSession session = (MediaSession) this.target;
                long tVideo = this.timestamp;
                String eventId = (String) this.payload;
                MediaSession.Host host = session.host;
                MediaSession.State state = host.state;
                // A null state does not block the report. Only a state whose `finished` flag is
                // set skips it.
                if (state != null && state.finished.get()) return;
                host.tracker.eventSink.report(tVideo, eventId);
                break;
            }
            default: {
                VideoRendererEventListener.EventDispatcher.c(
                        (VideoRendererEventListener.EventDispatcher) this.target, this.payload, this.timestamp);
                break;
            }
        }
    }
}
