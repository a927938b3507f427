// Stand-in for the media player's video color info as its bundle creator reaches it (compiled into
// the app under this name): color space, range, transfer and the HDR static info.
package com.ixvonix.lib;

public final class VideoColorInfo implements BundleableItem {
    public static final String KEY_COLOR_SPACE = "0";
    public static final String KEY_COLOR_RANGE = "1";
    public static final String KEY_COLOR_TRANSFER = "2";
    public static final String KEY_HDR_STATIC_INFO = "3";

    public final int colorSpace;
    public final int colorRange;
    public final int colorTransfer;
    public final byte[] hdrStaticInfo;

    public VideoColorInfo(int colorSpace, int colorRange, int colorTransfer, byte[] hdrStaticInfo) {
        this.colorSpace = colorSpace;
        this.colorRange = colorRange;
        this.colorTransfer = colorTransfer;
        this.hdrStaticInfo = hdrStaticInfo;
    }
}
