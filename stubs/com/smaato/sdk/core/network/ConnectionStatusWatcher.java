// Stand-in for com.smaato.sdk.core.network.ConnectionStatusWatcher of the Smaato SDK: a plain local replacement with only the members the app calls.
package com.smaato.sdk.core.network;

public class ConnectionStatusWatcher {
    public interface Callback {
        void onConnectionStateChanged();
    }
}
