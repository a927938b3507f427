// Stand-in for io.bidmachine.media3.common.PlaybackException of BidMachine's repackaged media3 (ExoPlayer) player: a plain local replacement with only the members the app calls.
package io.bidmachine.media3.common;

import android.os.Bundle;

public class PlaybackException extends Exception implements Bundleable {
    public final int errorCode;

    /**
     * Unlike media3, no cause or timestamp is read or written here, only the message and the error
     * code.
     */
    public PlaybackException(Bundle bundle) {
        super(bundle.getString("message"));
        this.errorCode = bundle.getInt("errorCode", 1000);
    }

    @Override
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putString("message", getMessage());
        bundle.putInt("errorCode", errorCode);
        return bundle;
    }
}
