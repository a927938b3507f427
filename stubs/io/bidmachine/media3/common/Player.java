// Stand-in for io.bidmachine.media3.common.Player of BidMachine's repackaged media3 (ExoPlayer) player: a plain local replacement with only the members the app calls.
package io.bidmachine.media3.common;

public interface Player {
    interface Listener {
        default void onPlayerError(PlaybackException error) {
        }
    }

    /**
     * Empty here, while media3's Commands holds the set of commands the player has available.
     */
    final class Commands {
    }

    final class PositionInfo {
        public final int mediaItemIndex;
        public final long positionMs;

        public PositionInfo(int mediaItemIndex, long positionMs) {
            this.mediaItemIndex = mediaItemIndex;
            this.positionMs = positionMs;
        }
    }
}
