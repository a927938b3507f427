// Stand-in for io.bidmachine.media3.common.StreamKey of BidMachine's repackaged media3 (ExoPlayer) player: a plain local replacement with only the members the app calls.
package io.bidmachine.media3.common;

import android.os.Bundle;

public final class StreamKey implements Bundleable {
    public final int periodIndex;
    public final int groupIndex;
    public final int streamIndex;

    public StreamKey(int periodIndex, int groupIndex, int streamIndex) {
        this.periodIndex = periodIndex;
        this.groupIndex = groupIndex;
        this.streamIndex = streamIndex;
    }

    public static StreamKey fromBundle(Bundle bundle) {
        return new StreamKey(bundle.getInt("0", 0), bundle.getInt("1", 0), bundle.getInt("2", 0));
    }

    @Override
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putInt("0", periodIndex);
        bundle.putInt("1", groupIndex);
        bundle.putInt("2", streamIndex);
        return bundle;
    }
}
