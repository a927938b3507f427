// Stand-in for the Ad Manager loader of BidMachine's Google ad adapters (its own name is lost to obfuscation):
// the callback it hands each result to.
package com.ixvonix.lib;

import com.google.android.gms.ads.AdValue;

public final class AdManagerAdLoader {
    private AdManagerAdLoader() {
    }

    public interface PaidEventListener {
        void onPaidEvent(AdValue value);

        static void onPaidEvent(PaidEventListener callback, AdValue value) {
            callback.onPaidEvent(value);
        }
    }
}
