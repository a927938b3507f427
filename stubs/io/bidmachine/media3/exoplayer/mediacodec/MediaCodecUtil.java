// Stand-in for io.bidmachine.media3.exoplayer.mediacodec.MediaCodecUtil of BidMachine's repackaged media3 (ExoPlayer) player: a plain local replacement with only the members the app calls.
package io.bidmachine.media3.exoplayer.mediacodec;

public final class MediaCodecUtil {
    private MediaCodecUtil() {
    }

    /** Scores a candidate. */
    public interface f {
        int getScore(Object candidate);
    }

    /** Software (Google) codecs score lower than the others. */
    public static int b(MediaCodecInfo info) {
        return info.name != null && info.name.startsWith("OMX.google") ? 0 : 1;
    }
}
