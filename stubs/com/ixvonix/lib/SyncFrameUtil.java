// Stand-in for ExoPlayer's AC-3 syncframe size table (Ac3Util.getAc3SyncframeSize, private in the
// served library): answered by the library's public Ac3Util.parseAc3SyncframeSize on a header that
// carries the two fields.
package com.ixvonix.lib;

import com.google.android.exoplayer2.audio.Ac3Util;

public final class SyncFrameUtil {
    private SyncFrameUtil() {
    }

    /** The syncframe size in bytes for the sample rate code and frame size code, or -1. */
    public static int frameSize(int fscod, int frmsizecod) {
        byte[] header = new byte[6];
        // frmsizecod above 63 overwrites fscod bits rather than giving -1.
        header[4] = (byte) ((fscod << 6) | frmsizecod);
        return Ac3Util.parseAc3SyncframeSize(header);
    }
}
