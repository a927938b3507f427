// Stand-in for io.bidmachine.media3.common.Bundleable of BidMachine's repackaged media3 (ExoPlayer) player: a plain local replacement with only the members the app calls.
package io.bidmachine.media3.common;

import android.os.Bundle;

public interface Bundleable {
    Bundle toBundle();

    interface Creator<T extends Bundleable> {
        T fromBundle(Bundle bundle);
    }
}
