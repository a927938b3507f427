// Stand-in for com.smaato.sdk.core.network.NetworkStateMonitor of the Smaato SDK: a plain local replacement with only the members the app calls.
package com.smaato.sdk.core.network;

public class NetworkStateMonitor {
    public interface Callback {
        void onNetworkStateChanged(boolean connected);
    }

    /** Tells a callback the connection state. */
    public static void a(boolean connected, Callback callback) {
        callback.onNetworkStateChanged(connected);
    }

    /** No network here: no callback is registered, so a change has no one to tell. */
    public static void c(NetworkStateMonitor monitor) {
    }
}
