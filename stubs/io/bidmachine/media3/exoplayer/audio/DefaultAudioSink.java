// Stand-in for io.bidmachine.media3.exoplayer.audio.DefaultAudioSink of BidMachine's repackaged media3 (ExoPlayer) player: a plain local replacement with only the members the app calls.
package io.bidmachine.media3.exoplayer.audio;

import android.media.AudioTrack;
import io.bidmachine.media3.common.util.ConditionVariable;

public final class DefaultAudioSink {
    /** Releases the audio track, then opens the condition. */
    public static void a(AudioTrack audioTrack, ConditionVariable released) {
        try {
            audioTrack.flush();
            audioTrack.release();
        } finally {
            released.open();
        }
    }
}
