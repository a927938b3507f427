/*
 * Bridges Smaato state machine change events to one of two owners, chosen by kind, passing along
 * both states and the metadata.
 */
package com.ixvonix.lib;

import com.smaato.sdk.core.util.Metadata;
import com.smaato.sdk.core.util.StateMachine;
import com.smaato.sdk.richmedia.mraid.dataprovider.MraidStateMachineFactory;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;
import com.smaato.sdk.video.vast.vastplayer.MediaPlayerState;
import com.smaato.sdk.video.vast.vastplayer.system.SystemMediaPlayer;

public final class MraidStateListener implements StateMachine.Listener {
    public final int kind;
    public final Object owner;

    public MraidStateListener(Object obj, int i) {
        this.kind = i;
        this.owner = obj;
    }

    @Override // com.smaato.sdk.core.util.StateMachine.Listener
    public final void onStateChanged(Object obj, Object obj2, Metadata metadata) {
        // Kind 0 routes to MraidInteractor.l and any other value to SystemMediaPlayer.g; owner
        // must be of the matching type, or the cast throws.
        switch (this.kind) {
            case 0:
                // Both states are cast to the MRAID state type, so a kind-0 listener must only be
                // registered on a state machine of that type.
                MraidInteractor.l((MraidInteractor) this.owner, (MraidStateMachineFactory.State) obj, (MraidStateMachineFactory.State) obj2, metadata);
                return;
            default:
                SystemMediaPlayer.g((SystemMediaPlayer) this.owner, (MediaPlayerState) obj, (MediaPlayerState) obj2, metadata);
                return;
        }
    }
}
