// Stand-in for a Google Mobile Ads SDK internal rewarded load helper (compiled into the app under
// this name): a loaded rewarded ad is handed to the load listener.
package com.ixvonix.lib;

import com.google.android.gms.ads.rewarded.RewardedAd;

public final class RewardedAdHelper {
    private RewardedAdHelper() {
    }

    public interface LoadListener {
        void onAdLoaded(RewardedAd ad);

        static void handleAdLoaded(LoadListener listener, RewardedAd ad) {
            listener.onAdLoaded(ad);
        }
    }
}
