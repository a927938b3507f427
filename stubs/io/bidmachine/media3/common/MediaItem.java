// Stand-in for io.bidmachine.media3.common.MediaItem of BidMachine's repackaged media3 (ExoPlayer) player: a plain local replacement with only the members the app calls.
package io.bidmachine.media3.common;

import android.os.Bundle;

public final class MediaItem {
    public static final class AdsConfiguration implements Bundleable {
        private final Bundle bundle;

        public AdsConfiguration(Bundle bundle) {
            this.bundle = bundle;
        }

        /** Reads the value back from its bundle. */
        public static AdsConfiguration a(Bundle bundle) {
            // The bundle is kept unread, unlike media3, which reads the ad tag URI from it.
            return new AdsConfiguration(bundle);
        }

        @Override
        public Bundle toBundle() {
            return new Bundle(bundle);
        }
    }
}
