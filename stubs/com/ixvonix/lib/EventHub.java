// Stand-in for an SDK's event hub (compiled into the app under this name): listeners told of each
// event.
package com.ixvonix.lib;

import java.util.concurrent.CopyOnWriteArrayList;

public class EventHub {
    public interface Listener {
        void onEventReceived(HubEvent event);
    }

    public final CopyOnWriteArrayList<Listener> listeners = new CopyOnWriteArrayList<>();

    public void post(HubEvent event) {
        for (Listener listener : listeners) {
            listener.onEventReceived(event);
        }
    }
}
