package com.ixvonix.lib;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;

/**
 * Base for adapters; subclasses build connections and handle results, and may react to events and
 * status changes.
 */
public abstract class AbstractAdapter {
    @Nullable
    public Listener callback;
    @Nullable
    public AdapterSession session;

    public AdapterStatus getStatus() {
        return AdapterStatus.DEFAULT;
    }

    public abstract Connection createConnection(ConnectionSpec[] specs, ConnectionGroup group) throws AdapterException;

    /**
     * Subclasses that override reset must call super so the callback and session are cleared.
     */
    @CallSuper
    public void reset() {
        this.callback = null;
        this.session = null;
    }

    public abstract void handleResult(@Nullable Object obj);

    public void onEvent(AdapterEvent event) {
    }

    public void onStatusChanged(AdapterStatus status) {
    }

    public interface Listener {
    }
}
