// Stand-in for com.smaato.sdk.video.vast.tracking.macro.PlayerState of the Smaato SDK: a plain local replacement with only the members the app calls.
package com.smaato.sdk.video.vast.tracking.macro;

public final class PlayerState {
    public final long offsetMillis;

    public PlayerState(long offsetMillis) {
        this.offsetMillis = offsetMillis;
    }
}
