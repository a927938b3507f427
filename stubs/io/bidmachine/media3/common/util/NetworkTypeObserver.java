// Stand-in for io.bidmachine.media3.common.util.NetworkTypeObserver of BidMachine's repackaged media3 (ExoPlayer) player: a plain local replacement with only the members the app calls.
package io.bidmachine.media3.common.util;

import java.util.ArrayList;
import java.util.List;

public final class NetworkTypeObserver {
    private final List<Listener> listeners = new ArrayList<>();

    public interface Listener {
    }

    /** Adds the listener. */
    public static void a(NetworkTypeObserver observer, Listener listener) {
        observer.listeners.add(listener);
    }
}
