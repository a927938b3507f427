// Stand-in for a Google Mobile Ads SDK internal full-screen load helper (compiled into the app
// under this name): a failed load is handed to the load listener.
package com.ixvonix.lib;

import com.google.android.gms.ads.LoadAdError;

public final class FullscreenAdHelper {
    private FullscreenAdHelper() {
    }

    public interface LoadListener {
        void onAdFailedToLoad(LoadAdError error);

        static void handleLoadError(LoadListener listener, LoadAdError error) {
            listener.onAdFailedToLoad(error);
        }
    }
}
