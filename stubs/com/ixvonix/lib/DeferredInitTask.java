// Stand-in for the start of a deferred Facebook SDK feature (compiled into the app under this
// name): it marks the feature started.
package com.ixvonix.lib;

public final class DeferredInitTask implements Runnable {
    @Override
    public void run() {
        DeferredInitializer.initialized = Boolean.TRUE;
    }
}
