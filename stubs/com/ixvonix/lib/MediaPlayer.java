// Stand-in for BidMachine media3's Player API (compiled into the app under this name): the listener
// told of the player's metadata and cues.
package com.ixvonix.lib;

import io.bidmachine.media3.common.MediaMetadata;

public final class MediaPlayer {
    private MediaPlayer() {
    }

    public interface Listener {
        default void onMediaMetadataChanged(MediaMetadata mediaMetadata) {
        }

        default void onCues(SubtitleCues cues) {
        }
    }
}
