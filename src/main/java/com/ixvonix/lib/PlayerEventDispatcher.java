/*
 * Adapts one Player value change into a ListenerSet event. The kind is fixed at construction, and
 * the current value is read from the player each time a listener is invoked.
 */
package com.ixvonix.lib;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.util.ListenerSet;

public final class PlayerEventDispatcher implements ListenerSet.Event {
    public final int eventType;
    public final Player player;

    public PlayerEventDispatcher(Player player, int eventType) {
        this.eventType = eventType;
        this.player = player;
    }

    @Override
    public final void invoke(Object listener) {
        // 0 delivers playback parameters and 1 the player error. Any other value delivers the
        // playback state. The value is fetched separately for each listener.
        switch (this.eventType) {
            case 0:
                Player playerImpl = this.player;
                ((Player.Listener) listener).onPlaybackParametersChanged(playerImpl.getPlaybackParameters());
                return;
            case 1:
                Player playerImpl2 = this.player;
                ((Player.Listener) listener).onPlayerError(playerImpl2.getPlayerError());
                return;
            default:
                Player playerImpl3 = this.player;
                ((Player.Listener) listener).onPlaybackStateChanged(playerImpl3.getPlaybackState());
                return;
        }
    }
}
