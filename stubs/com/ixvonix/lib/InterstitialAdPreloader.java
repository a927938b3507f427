// Stand-in for the interstitial preloader of BidMachine's Google Ad Manager adapter (its own name is lost to obfuscation):
// the callback it hands each result to.
package com.ixvonix.lib;

import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;

public final class InterstitialAdPreloader {
    private InterstitialAdPreloader() {
    }

    public interface LoadCallback {
        void onAdFailedToLoad(AdManagerInterstitialAd value);

        static void onAdFailedToLoad(LoadCallback callback, AdManagerInterstitialAd value) {
            callback.onAdFailedToLoad(value);
        }
    }
}
