// Stand-in for the AdMob loader of BidMachine's Google ad adapters (its own name is lost to obfuscation):
// the callback it hands each result to.
package com.ixvonix.lib;

import com.google.android.gms.ads.AdValue;

public final class AdMobAdLoader {
    private AdMobAdLoader() {
    }

    public interface PaidEventListener {
        void onPaidEvent(AdValue value);

        static void onPaidEvent(PaidEventListener callback, AdValue value) {
            callback.onPaidEvent(value);
        }
    }
}
