/*
 * Keeps the callback it was built with; subclasses implement the load events and forward them
 * through getCallback.
 */
package com.ixvonix.lib;

import io.bidmachine.ads.networks.gam.InternalLoadListener;

/**
 * A GAM load listener that passes the ad's events on to the unified callback it was made with.
 */
public abstract class AdCallbackAdapter<AdType, Callback> implements InternalLoadListener<AdType> {
    private final Callback callback;

    public AdCallbackAdapter(Callback callback) {
        this.callback = callback;
    }

    public Callback getCallback() {
        return callback;
    }
}
