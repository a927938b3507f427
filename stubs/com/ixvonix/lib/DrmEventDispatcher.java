// Stand-in for the media player's event dispatcher of a media source (compiled into the app under
// this name): forwards a period's load errors to its listener.
package com.ixvonix.lib;

public class DrmEventDispatcher {
    public interface Listener {
        void onLoadError(int windowIndex, MediaSourceInfo.MediaPeriodKey periodKey, AdLoadError data);
    }

    public final Listener listener;

    public DrmEventDispatcher(Listener listener) {
        this.listener = listener;
    }

    public void dispatchLoadError(int windowIndex, MediaSourceInfo.MediaPeriodKey periodKey, AdLoadError data) {
        listener.onLoadError(windowIndex, periodKey, data);
    }

    /** The window and period a dispatcher's events belong to. */
    public static class DrmEventSource {
        public final int windowIndex;
        public final MediaSourceInfo.MediaPeriodKey periodKey;

        public DrmEventSource(int windowIndex, MediaSourceInfo.MediaPeriodKey periodKey) {
            this.windowIndex = windowIndex;
            this.periodKey = periodKey;
        }
    }
}
