// Stand-in for Firebase components' optional provider (compiled into the app under this name): the
// delegate once provided, or NOT_PROVIDED, and the handler waiting for it.
package com.ixvonix.lib;

public class DeferredProvider<T> implements ValueProvider<T> {
    public static final ValueProvider<Object> NOT_PROVIDED = () -> null;

    public volatile ValueProvider delegate = NOT_PROVIDED;
    public Deferred.Handler handler;

    public DeferredProvider(Deferred.Handler handler) {
        this.handler = handler;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
        return (T) delegate.get();
    }
}
