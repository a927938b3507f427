// Stand-in for the media player's format as its bundle creator reaches it (compiled into the app
// under this name): the id and sample type of a track's format.
package com.ixvonix.lib;

public final class MediaFormat implements BundleableItem {
    /**
     * Restores two fields; media3's Format creator restores all.
     */
    public static final BundleableItem.Creator CREATOR = bundle -> new MediaFormat(bundle.getString("0"), bundle.getString("12"));

    public final String id;
    public final String sampleMimeType;

    public MediaFormat(String id, String sampleMimeType) {
        this.id = id;
        this.sampleMimeType = sampleMimeType;
    }
}
