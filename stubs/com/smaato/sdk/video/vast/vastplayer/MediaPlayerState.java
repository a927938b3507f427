// Stand-in for com.smaato.sdk.video.vast.vastplayer.MediaPlayerState of the Smaato SDK: a plain local replacement with only the members the app calls.
package com.smaato.sdk.video.vast.vastplayer;

public enum MediaPlayerState {
    IDLE, PREPARED, STARTED, PAUSED, STOPPED, PLAYBACK_COMPLETED, RELEASED, ERROR;
}
