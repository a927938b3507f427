// Stand-in for Firebase components' deferred dependency (compiled into the app under this name): its
// handler is told once the provider becomes available.
package com.ixvonix.lib;

public interface Deferred<T> {
    interface Handler<T> {
        void handle(ValueProvider<T> provider);
    }
}
