// Stand-in for an SDK's value function (compiled into the app under this name).
package com.ixvonix.lib;

public final class SignalWatcher {
    private SignalWatcher() {
    }

    public interface Listener {
        Object apply(Object value);
    }
}
