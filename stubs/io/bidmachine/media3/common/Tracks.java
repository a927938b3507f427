// Stand-in for io.bidmachine.media3.common.Tracks of BidMachine's repackaged media3 (ExoPlayer) player: a plain local replacement with only the members the app calls.
package io.bidmachine.media3.common;

import android.os.Bundle;

public final class Tracks {
    public static final class Group implements Bundleable {
        private final Bundle bundle;

        public Group(Bundle bundle) {
            this.bundle = bundle;
        }

        /** Reads the value back from its bundle. */
        public static Group a(Bundle bundle) {
            return new Group(bundle);
        }

        @Override
        public Bundle toBundle() {
            // toBundle only copies the bundle this group was made from, unlike media3's
            // Tracks.Group, which writes a fresh bundle from its track group and support flags.
            return new Bundle(bundle);
        }
    }
}
