// Stand-in for io.bidmachine.media3.exoplayer.ExoPlayerImplInternal of BidMachine's repackaged media3 (ExoPlayer) player: a plain local replacement with only the members the app calls.
package io.bidmachine.media3.exoplayer;

import java.util.ArrayList;
import java.util.List;

public final class ExoPlayerImplInternal {
    private final List<PlayerMessage> delivered = new ArrayList<>();
    private boolean released;

    /** Delivers a message: it is kept. */
    public static void a(ExoPlayerImplInternal internal, PlayerMessage message) {
        internal.delivered.add(message);
    }

    /** Whether the player is released. */
    public static Object b(ExoPlayerImplInternal internal) {
        return internal.released;
    }
}
