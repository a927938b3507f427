// Stand-in for io.bidmachine.BidMachineAd$d of the BidMachine SDK: a plain local replacement with only the members the app calls - an internal ad-state callback.
package io.bidmachine;

import io.bidmachine.utils.BMError;

public class BidMachineAd$d {
    private BMError error;
    private boolean loaded;

    /** The load failed. */
    public static void a(BidMachineAd$d ad, BMError error) {
        ad.error = error;
    }

    /** The load completed. */
    public static void b(BidMachineAd$d ad) {
        ad.loaded = true;
    }

    /** Showing failed. */
    public static void c(BidMachineAd$d ad, BMError error) {
        ad.error = error;
    }
}
