// Stand-in for io.bidmachine.media3.common.SimpleBasePlayer of BidMachine's repackaged media3 (ExoPlayer) player: a plain local replacement with only the members the app calls.
package io.bidmachine.media3.common;

import io.bidmachine.media3.common.util.Size;

public abstract class SimpleBasePlayer implements Player {
    /** A player state: what is set is what is read back. */
    public static final class State {
        public Size surfaceSize = Size.UNKNOWN;
        public Object playlist;
        public Object timeline;
    }

    /** The state's playlist. */
    public static Object y(State state) {
        return state.playlist;
    }

    /** The state's timeline. */
    public static Object O(State state) {
        return state.timeline;
    }

    /** The state's surface size. */
    public static Object V(State state) {
        return state.surfaceSize;
    }

    /** Keeps the surface size and returns the state. */
    public static Object u(State state, Size size) {
        state.surfaceSize = size;
        return state;
    }

    /** No playback here: listeners are not told of changes. */
    public static void T(MediaItem item, int reason, Player.Listener listener) {
    }

    /** No playback here: listeners are not told of changes. */
    public static void o(MediaMetadata metadata, Player.Listener listener) {
    }

    /** No playback here: listeners are not told of changes. */
    public static void v(Tracks tracks, Player.Listener listener) {
    }

    /** No playback here: a pending operation needs no follow-up (its type is the app's). */
    public static void L(SimpleBasePlayer player, Object pendingOperation) {
    }
}
