// Stand-in for the ad value tracker of BidMachine's Google ad adapters (its own name is lost to obfuscation):
// the callback it hands each result to.
package com.ixvonix.lib;

import com.google.android.gms.ads.AdValue;

public final class AdValueTracker {
    private AdValueTracker() {
    }

    public interface Listener {
        void onPaidEvent(AdValue value);

        static void onPaidEvent(Listener callback, AdValue value) {
            callback.onPaidEvent(value);
        }
    }
}
