// Stand-in for the media player's timeline period as its bundle creator reaches it (the keys and the
// period's setter are private or internal in the served library).
package com.ixvonix.lib;

public final class MediaTimeline {
    private MediaTimeline() {
    }

    public static final class Period implements BundleableItem {
        public static final String KEY_WINDOW_INDEX = "0";
        public static final String KEY_DURATION_US = "1";
        public static final String KEY_POSITION_IN_WINDOW_US = "2";
        public static final String KEY_IS_PLACEHOLDER = "3";
        public static final String KEY_AD_PLAYBACK_STATE = "4";

        public Object id;
        public Object uid;
        public int windowIndex;
        public long durationUs;
        public long positionInWindowUs;
        public AdPlaybackInfo adPlaybackState = AdPlaybackInfo.NONE;
        public boolean isPlaceholder;

        public Period set(Object id, Object uid, int windowIndex, long durationUs, long positionInWindowUs,
                AdPlaybackInfo adPlaybackState, boolean isPlaceholder) {
            this.id = id;
            this.uid = uid;
            this.windowIndex = windowIndex;
            this.durationUs = durationUs;
            this.positionInWindowUs = positionInWindowUs;
            this.adPlaybackState = adPlaybackState;
            this.isPlaceholder = isPlaceholder;
            return this;
        }
    }
}
