// Stand-in for BidMachine's network load handler (compiled into the app under this name): its
// callback is handed a load error.
package com.ixvonix.lib;

import io.bidmachine.utils.BMError;

public final class NetworkLoadHandler {
    private NetworkLoadHandler() {
    }

    public interface Callback {
        void onLoadFailed(BMError error);

        /** Hands the error to the callback; there is no value. */
        static Object deliverError(Callback callback, BMError error) {
            callback.onLoadFailed(error);
            return null;
        }
    }
}
