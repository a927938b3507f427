// Stand-in for the Facebook SDK's codeless event binding (EventBinding, compiled into the app
// under this name): the event a matched view's click logs.
package com.ixvonix.lib;

public final class EventMapping {
    public final String eventName;

    public EventMapping(String eventName) {
        this.eventName = eventName;
    }
}
