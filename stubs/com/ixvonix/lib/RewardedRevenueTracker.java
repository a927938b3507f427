// Stand-in for the rewarded-ad revenue tracker of BidMachine's Google ad adapters (its own name is lost to obfuscation):
// the callback it hands each result to.
package com.ixvonix.lib;

import com.google.android.gms.ads.AdValue;

public final class RewardedRevenueTracker {
    private RewardedRevenueTracker() {
    }

    public interface PaidListener {
        void onPaid(AdValue value);

        static void onPaid(PaidListener callback, AdValue value) {
            callback.onPaid(value);
        }
    }
}
