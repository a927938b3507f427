// Stand-in for io.bidmachine.media3.common.HeartRating of BidMachine's repackaged media3 (ExoPlayer) player: a plain local replacement with only the members the app calls.
package io.bidmachine.media3.common;

import android.os.Bundle;

public final class HeartRating implements Bundleable {
    public final boolean rated;
    public final boolean isHeart;

    public HeartRating(boolean rated, boolean isHeart) {
        this.rated = rated;
        this.isHeart = isHeart;
    }

    /**
     * No rating type is read or checked here, unlike media3's HeartRating.
     */
    public static HeartRating b(Bundle bundle) {
        return new HeartRating(bundle.getBoolean("rated", false), bundle.getBoolean("isHeart", false));
    }

    @Override
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("rated", rated);
        bundle.putBoolean("isHeart", isHeart);
        return bundle;
    }
}
