package com.ixvonix.lib;

public final class PlayerEventDispatcher implements ListenerSet.Event {
    public final int eventType;
    public final PlayerImpl player;

    public PlayerEventDispatcher(PlayerImpl player, int eventType) {
        this.eventType = eventType;
        this.player = player;
    }

    @Override
    public final void invoke(Object listener) {
        switch (this.eventType) {
            case 0:
                PlayerImpl playerImpl = this.player;
                ((Player.Listener) listener).onPlaybackParametersChanged(playerImpl.playbackParameters);
                return;
            case 1:
                PlayerImpl playerImpl2 = this.player;
                ((Player.Listener) listener).onPlayerError(playerImpl2.playerError);
                return;
            default:
                PlayerImpl playerImpl3 = this.player;
                ((Player.Listener) listener).onPlaybackStateChanged(playerImpl3.playbackState);
                return;
        }
    }
}
