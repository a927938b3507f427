// Stand-in for the Moloco SDK's listeners of a native ad view (compiled into the app under this
// name).
package com.ixvonix.lib;

public final class NativeAdListeners {
    private NativeAdListeners() {
    }

    /** Told of a missing or broken asset. */
    public interface AdCallback {
    }

    /** The app's adapter of the ad view. */
    public interface AdapterListener {
    }

    /** Turns feed-card interactions into ad events. */
    public interface InteractionEventConverter {
    }

    /** Hands out the handlers of the ad view's events. */
    public interface EventHandlerProvider {
    }
}
