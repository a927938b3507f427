// Stand-in for io.bidmachine.media3.common.Timeline of BidMachine's repackaged media3 (ExoPlayer) player: a plain local replacement with only the members the app calls.
package io.bidmachine.media3.common;

import android.os.Bundle;

public abstract class Timeline {
    public static final class Window implements Bundleable {
        private final Bundle bundle;

        public Window(Bundle bundle) {
            this.bundle = bundle;
        }

        /** Reads the value back from its bundle. */
        public static Window a(Bundle bundle) {
            return new Window(bundle);
        }

        @Override
        public Bundle toBundle() {
            // toBundle only copies the bundle this window was made from and reads no fields out of
            // it, unlike media3's Window, which writes a fresh bundle from its own fields.
            return new Bundle(bundle);
        }
    }
}
