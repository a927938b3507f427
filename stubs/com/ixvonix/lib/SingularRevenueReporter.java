// Stand-in for the Singular SDK's ad revenue call (Singular.adRevenue, compiled into the app under
// this name): the event is logged through the SDK's logger; nothing is sent.
package com.ixvonix.lib;

public final class SingularRevenueReporter {
    private SingularRevenueReporter() {
    }

    public static void report(RevenueEvent event) {
        if (AttributionSdk.instance == null) {
            AttributionSdk.logger.error("adRevenue: Singular is not initialized");
            return;
        }
        AttributionSdk.logger.debug("adRevenue " + event.adPlatform + " " + event.revenue + " " + event.currency);
    }
}
