// Stand-in for the rewarded preloader of BidMachine's Google ad adapters (its own name is lost to obfuscation):
// the callback it hands each result to.
package com.ixvonix.lib;

import com.google.android.gms.ads.rewarded.RewardedAd;

public final class RewardedAdPreloader {
    private RewardedAdPreloader() {
    }

    public interface LoadCallback {
        void onAdLoaded(RewardedAd value);

        static void onAdLoaded(LoadCallback callback, RewardedAd value) {
            callback.onAdLoaded(value);
        }
    }
}
