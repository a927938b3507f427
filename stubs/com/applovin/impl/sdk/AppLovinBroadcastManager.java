// Stand-in for com.applovin.impl.sdk.AppLovinBroadcastManager of the AppLovin MAX SDK: no network; only the members that the app's code uses.
package com.applovin.impl.sdk;

public final class AppLovinBroadcastManager {
    private static final java.util.Set<Object> receivers = new java.util.HashSet<>();

    public static void unregisterReceiver(Object receiver) {
        synchronized (receivers) {
            receivers.remove(receiver);
        }
    }
}
