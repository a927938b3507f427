// Stand-in for io.bidmachine.media3.common.AdPlaybackState of BidMachine's repackaged media3 (ExoPlayer) player: a plain local replacement with only the members the app calls.
package io.bidmachine.media3.common;

import android.os.Bundle;

public final class AdPlaybackState {
    public static final class AdGroup implements Bundleable {
        private final Bundle bundle;

        public AdGroup(Bundle bundle) {
            this.bundle = bundle;
        }

        /** Reads the value back from its bundle. */
        public static AdGroup a(Bundle bundle) {
            // The bundle is kept unread and copied back out, unlike media3, which parses it into
            // the group's fields.
            return new AdGroup(bundle);
        }

        @Override
        public Bundle toBundle() {
            return new Bundle(bundle);
        }
    }
}
