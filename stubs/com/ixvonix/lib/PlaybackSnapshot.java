// Stand-in for ExoPlayer's PlaybackInfo, compiled into the app under this name: the state of playback with
// the tracks selected.
package com.ixvonix.lib;

public final class PlaybackSnapshot {
    public final TrackSelection trackSelection;

    public PlaybackSnapshot(TrackSelection trackSelection) {
        this.trackSelection = trackSelection;
    }

    public static final class TrackSelection {
        public final Object tracks;

        public TrackSelection(Object tracks) {
            this.tracks = tracks;
        }
    }
}
