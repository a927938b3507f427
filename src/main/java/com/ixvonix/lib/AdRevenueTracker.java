/*
 * Keeps a process-wide running USD total in a static field, added to under the class lock by
 * addUsdRevenue. It also writes one log line per reported revenue, with the value, its currency
 * code and the total at that moment.
 */
package com.ixvonix.lib;

import com.google.android.gms.ads.AdValue;

/**
 * The ad revenue the app earned in this run: the USD total of the paid events, and a log line for
 * each revenue reported.
 */
public final class AdRevenueTracker {
    /** The USD revenue summed so far. */
    public static float totalRevenue;

    private AdRevenueTracker() {
    }

    public static synchronized void addUsdRevenue(float usd) {
        totalRevenue += usd;
    }

    public static void reportRevenue(float value, String currencyCode) {
        AppLog.logEvent("AdRevenueTracker", "revenue " + value + ' ' + currencyCode + ", USD total " + totalRevenue);
    }

    /** Told of each paid event of an ad. */
    public interface PaidListener {
        void onPaid(AdValue adValue);

        static void onPaid(PaidListener listener, AdValue adValue) {
            listener.onPaid(adValue);
        }
    }
}
