// Stand-in for the interstitial loader of BidMachine's Google Ad Manager adapter (its own name is lost to obfuscation):
// the callback it hands each result to.
package com.ixvonix.lib;

import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;

public final class InterstitialAdLoader {
    private InterstitialAdLoader() {
    }

    public interface LoadCallback {
        void onAdLoaded(AdManagerInterstitialAd value);

        static void onAdLoaded(LoadCallback callback, AdManagerInterstitialAd value) {
            callback.onAdLoaded(value);
        }

        void onAdFailedToLoad(AdManagerInterstitialAd value);

        static void onAdFailedToLoad(LoadCallback callback, AdManagerInterstitialAd value) {
            callback.onAdFailedToLoad(value);
        }
    }
}
