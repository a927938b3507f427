// Stand-in for an ad SDK's video session (compiled into the app under this name): its host, whose
// state tells whether the video finished and whose tracker reports the video's events.
package com.ixvonix.lib;

import java.util.concurrent.atomic.AtomicBoolean;

public final class MediaSession {
    public final Host host;

    public MediaSession(Host host) {
        this.host = host;
    }

    public static final class Host {
        public State state;
        public final Tracker tracker = new Tracker();
    }

    public static final class State {
        public final AtomicBoolean finished = new AtomicBoolean(false);
    }

    public static final class Tracker {
        public final EventSink eventSink = new EventSink();
    }

    /** Keeps the events reported: the video time and the event id. */
    public static final class EventSink {
        public final java.util.List<String> events = new java.util.ArrayList<>();

        public void report(long videoTime, String eventId) {
            events.add(videoTime + ":" + eventId);
        }
    }
}
