// Stand-in for the banner loader of BidMachine's Google Ad Manager adapter (its own name is lost to obfuscation):
// the callback it hands each result to.
package com.ixvonix.lib;

import com.google.android.gms.ads.LoadAdError;

public final class BannerAdLoader {
    private BannerAdLoader() {
    }

    public interface LoadCallback {
        void onAdFailedToLoad(LoadAdError value);

        static void onAdFailedToLoad(LoadCallback callback, LoadAdError value) {
            callback.onAdFailedToLoad(value);
        }
    }
}
