/*
 * Builds the analytics bundle for one purchase's revenue and writes the same report to the app
 * log.
 */
package com.ixvonix.lib;

import android.os.Bundle;

/**
 * Reports the revenue of a purchase (its amount and currency) as the "iap_revenue" analytics event;
 * the channel number (1 or 2) tells the two reports of one purchase apart. While enabled, the store
 * reports the price times the quantity through both channels and logs each report.
 */
public final class RevenueReporter {
    /** Whether the full purchase reporting is on (off: the unit price is reported once). */
    public static volatile boolean enabled = false;

    private RevenueReporter() {
    }

    public static void report(int channel, double amount, String currencyCode) {
        Bundle bundle = new Bundle();
        bundle.putInt("channel", channel);
        bundle.putDouble("value", amount);
        // A null currency is sent as USD so the event always carries one; the log line shows the
        // currency as it was passed.
        bundle.putString("currency", currencyCode == null ? "USD" : currencyCode);
        AnalyticsTracker.logEvent(bundle, "iap_revenue");
        AppLog.logEvent("RevenueReporter", "revenue " + amount + ' ' + currencyCode + " (channel " + channel + ')');
    }
}
