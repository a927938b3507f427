// Stand-in for the analytics sender of BidMachine's analytics (its own name is lost to obfuscation):
// the callback it hands each result to.
package com.ixvonix.lib;

public final class AnalyticsSender {
    private AnalyticsSender() {
    }

    public interface Callback {
        void onResult(io.bidmachine.analytics.tracker.network.e value);

        static void onResult(Callback callback, io.bidmachine.analytics.tracker.network.e value) {
            callback.onResult(value);
        }
    }
}
