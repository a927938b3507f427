// Stand-in for ExoPlayer's package-private MediaSourceList (compiled into the app under this
// name): the playlist of media sources and the listener told when its sources refresh.
package com.ixvonix.lib;

public final class MediaSourcePlaylist {
    /** The player's internal side, told of each refresh of a source's timeline. */
    public Object refreshListener;

    /** Told of the events of the playlist's periods. */
    public interface EventListener {
        void dispatchPeriodEvent(int windowIndex, PlaybackSource.PeriodId periodId);
    }

    /** The forwarder of one child source's events to the playlist. */
    public static class ForwardingListener {
        public final MediaSourcePlaylist this$0;

        public ForwardingListener(MediaSourcePlaylist owner) {
            this.this$0 = owner;
        }
    }

    public EventListener eventListener;

    public MediaSourcePlaylist(Object refreshListener) {
        this.refreshListener = refreshListener;
    }
}
