// Stand-in for the media player's rating as its bundle creator reaches it (compiled into the app under
// this name): the rating type key, and the creator that builds a star rating (type 2).
package com.ixvonix.lib;

public abstract class MediaRating implements BundleableItem {
    public static final String KEY_RATING_TYPE = "0";

    public static final BundleableItem.Creator CREATOR = bundle -> {
        int type = bundle.getInt(KEY_RATING_TYPE, -1);
        // Only star ratings here; media3 also reads heart, percentage and thumb.
        if (type == 2) {
            return new SwitchDispatcher(7).createFromBundle(bundle);
        }
        throw new IllegalArgumentException("Unknown rating type: " + type);
    };
}
