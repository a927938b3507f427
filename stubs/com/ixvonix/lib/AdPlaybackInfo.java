// Stand-in for the media player's ad playback state (compiled into the app under this name): NONE
// for content without ads, and the creator that rebuilds it from a bundle.
package com.ixvonix.lib;

public final class AdPlaybackInfo implements BundleableItem {
    public static final AdPlaybackInfo NONE = new AdPlaybackInfo(null);
    /**
     * Only an ads id is read back here; ExoPlayer's AdPlaybackState restores its ad groups from
     * the bundle.
     */
    public static final BundleableItem.Creator CREATOR = bundle -> new AdPlaybackInfo(bundle.getString("0"));

    public final Object adsId;

    public AdPlaybackInfo(Object adsId) {
        this.adsId = adsId;
    }
}
