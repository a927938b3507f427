// Stand-in for io.bidmachine.media3.exoplayer.a of BidMachine's repackaged media3 (ExoPlayer) player: a plain local replacement with only the members the app calls - the internal player implementation.
package io.bidmachine.media3.exoplayer;

import io.bidmachine.media3.common.AudioAttributes;
import io.bidmachine.media3.common.Player;

public final class a {
    /** No playback here: listeners are not told of changes. */
    public static void a(a player, Player.Listener listener) {
    }

    /** No playback here: listeners are not told of changes. */
    public static void e(a player, Player.Listener listener) {
    }

    /** No playback here: listeners are not told of changes. */
    public static void x(AudioAttributes attributes, Player.Listener listener) {
    }
}
