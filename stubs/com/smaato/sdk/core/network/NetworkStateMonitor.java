// Stand-in for com.smaato.sdk.core.network.NetworkStateMonitor of the Smaato SDK: a plain local replacement with only the members the app calls.
package com.smaato.sdk.core.network;

import java.util.ArrayList;
import java.util.List;

public class NetworkStateMonitor {
    private final List<Callback> callbacks = new ArrayList<>();

    public interface Callback {
        void onNetworkStateChanged(boolean connected);
    }

    /** Tells a callback the connection state. */
    public static void a(boolean connected, Callback callback) {
        callback.onNetworkStateChanged(connected);
    }

    /** The connection changed: every callback hears that the device is offline (no network here). */
    public static void c(NetworkStateMonitor monitor) {
        for (Callback callback : new ArrayList<>(monitor.callbacks)) {
            callback.onNetworkStateChanged(false);
        }
    }
}
