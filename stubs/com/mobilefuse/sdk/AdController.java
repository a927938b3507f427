// Stand-in for com.mobilefuse.sdk.AdController of the MobileFuse SDK: no network; only the members that the app's code uses.
package com.mobilefuse.sdk;

public class AdController {
    public com.mobilefuse.sdk.exception.BaseError lastError;

    /** Holds an ad's error and hands it back. */
    public static Object c(AdController controller, com.mobilefuse.sdk.exception.BaseError error) {
        controller.lastError = error;
        return kotlin.Unit.INSTANCE;
    }

    /** What a full-screen ad reports to its controller. */
    public interface FullscreenAdBridge {
        void onAdClosed();
    }
}
