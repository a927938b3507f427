// Stand-in for ExoPlayer's Player API, compiled into the app under this name: the listener of a player's
// events and the set of events of one iteration.
package com.ixvonix.lib;

import com.google.android.exoplayer2.metadata.Metadata;

public final class PlayerApi {
    private PlayerApi() {
    }

    public interface EventListener {
        default void onEvents(Object player, EventSet events) {
        }

        default void onTracksChanged(Object tracks) {
        }

        default void onMetadata(Metadata metadata) {
        }
    }

    public static final class EventSet {
        public final FlagBits flags;

        public EventSet(FlagBits flags) {
            this.flags = flags;
        }
    }
}
