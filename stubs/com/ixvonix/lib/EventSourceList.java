// Stand-in for the media player's media source list (compiled into the app under this name): its
// event forwarder of a child source hands the child's events to the list's dispatcher.
package com.ixvonix.lib;

public class EventSourceList {
    public interface Dispatch {
        void onAdLoadError(int windowIndex, MediaSourceInfo.MediaPeriodKey periodKey, AdLoadError data);

        void onSessionError(int windowIndex, MediaSourceInfo.MediaPeriodKey periodKey, Exception error);
    }

    public final Dispatch dispatch;

    public EventSourceList(Dispatch dispatch) {
        this.dispatch = dispatch;
    }

    public static class AdLoaderEvent {
        public final EventSourceList this$0;

        public AdLoaderEvent(EventSourceList owner) {
            this.this$0 = owner;
        }
    }
}
