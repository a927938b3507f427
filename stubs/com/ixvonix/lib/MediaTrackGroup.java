// Stand-in for the media player's track group as its bundle creator reaches it (compiled into the app
// under this name): an id and the formats of its tracks.
package com.ixvonix.lib;

/**
 * Unlike the library's TrackGroup, equal ids and formats don't make equal groups here.
 */
public final class MediaTrackGroup implements BundleableItem {
    public static final String KEY_FORMATS = "0";
    public static final String KEY_ID = "1";

    public final String id;
    public final MediaFormat[] formats;
    public final int length;

    public MediaTrackGroup(String id, MediaFormat... formats) {
        if (formats.length == 0) {
            throw new IllegalArgumentException("A track group needs a format");
        }
        this.id = id;
        this.formats = formats;
        this.length = formats.length;
    }
}
