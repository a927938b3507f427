// Stand-in for the ad load reporter of BidMachine's Google ad adapters (its own name is lost to obfuscation):
// the callback it hands each result to.
package com.ixvonix.lib;

import com.google.android.gms.ads.LoadAdError;

public final class AdLoadReporter {
    private AdLoadReporter() {
    }

    public interface Callback {
        void onLoadFailed(LoadAdError value);

        static void onLoadFailed(Callback callback, LoadAdError value) {
            callback.onLoadFailed(value);
        }
    }
}
