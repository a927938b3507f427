// Stand-in for the network tracker of BidMachine's analytics (its own name is lost to obfuscation):
// the callback it hands each result to.
package com.ixvonix.lib;

public final class NetworkTracker {
    private NetworkTracker() {
    }

    public interface Callback {
        void onResult(io.bidmachine.analytics.tracker.network.e value);

        static void onResult(Callback callback, io.bidmachine.analytics.tracker.network.e value) {
            callback.onResult(value);
        }
    }
}
