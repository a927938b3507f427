// Stand-in for io.bidmachine.media3.common.util.ParsableByteArray of BidMachine's repackaged media3 (ExoPlayer) player: a plain local replacement with only the members the app calls.
package io.bidmachine.media3.common.util;

import java.nio.charset.StandardCharsets;

public final class ParsableByteArray {
    private final byte[] data;
    private int position;
    private final int limit;

    public ParsableByteArray(byte[] data) {
        this.data = data;
        this.limit = data.length;
    }

    public int bytesLeft() {
        return limit - position;
    }

    /** Reads length bytes as UTF-8 text. */
    public String readString(int length) {
        String text = new String(data, position, length, StandardCharsets.UTF_8);
        position += length;
        return text;
    }
}
