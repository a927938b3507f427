// Stand-in for com.smaato.sdk.video.vast.vastplayer.system.SystemMediaPlayer of the Smaato SDK: a plain local replacement with only the members the app calls.
package com.smaato.sdk.video.vast.vastplayer.system;

import com.smaato.sdk.core.util.Metadata;
import com.smaato.sdk.video.vast.vastplayer.MediaPlayerState;

public class SystemMediaPlayer {
    private MediaPlayerState state = MediaPlayerState.IDLE;

    /** Keeps the new player state. */
    public static void g(SystemMediaPlayer player, MediaPlayerState oldState, MediaPlayerState newState, Metadata metadata) {
        player.state = newState;
    }
}
