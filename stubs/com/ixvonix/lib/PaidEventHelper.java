// Stand-in for a Google Mobile Ads SDK internal paid event helper (compiled into the app under
// this name): an ad's paid event is handed to the paid listener.
package com.ixvonix.lib;

import com.google.android.gms.ads.AdValue;

public final class PaidEventHelper {
    private PaidEventHelper() {
    }

    public interface PaidListener {
        void onPaidEvent(AdValue value);

        static void handlePaidEvent(PaidListener listener, AdValue value) {
            listener.onPaidEvent(value);
        }
    }
}
