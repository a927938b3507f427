// Stand-in for Firebase Analytics' event forwarding registration: the event names a listener
// wants, and the callback that receives them.
package com.ixvonix.lib;

import java.util.HashSet;
import java.util.Set;

public final class EventForwarding {
    public final Set<String> eventNames = new HashSet<>();
    public final EventCallback callback;

    public EventForwarding(EventCallback callback) {
        this.callback = callback;
    }
}
