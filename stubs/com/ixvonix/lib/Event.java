// Stand-in for Firebase components' event (compiled into the app under this name): a typed payload.
package com.ixvonix.lib;

public class Event<T> {
    public final Class<T> type;
    public final T payload;

    public Event(Class<T> type, T payload) {
        this.type = type;
        this.payload = payload;
    }
}
