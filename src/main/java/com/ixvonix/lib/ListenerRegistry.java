/*
 * Cannot be instantiated; only its Event callback type, called once per listener, is used.
 */
package com.ixvonix.lib;

/**
 * The listeners of a player, told of each event one by one.
 */
public final class ListenerRegistry<T> {
    private ListenerRegistry() {
    }

    /** One event, delivered to each listener in turn. */
    public interface Event<T> {
        void invoke(T listener);
    }
}
