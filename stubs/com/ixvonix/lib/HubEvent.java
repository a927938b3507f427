// Stand-in for an SDK's hub event (compiled into the app under this name): its name and payload.
package com.ixvonix.lib;

public class HubEvent {
    public final String name;
    public final Object payload;

    public HubEvent(String name, Object payload) {
        this.name = name;
        this.payload = payload;
    }
}
