// Stand-in for the Singular SDK's ad revenue data (SingularAdData, compiled into the app under this
// name): the ad platform, the currency and the revenue of one paid ad event.
package com.ixvonix.lib;

public final class RevenueEvent {
    public final String adPlatform;
    public final String currency;
    public final double revenue;

    public RevenueEvent(String adPlatform, String currency, double revenue) {
        this.adPlatform = adPlatform;
        this.currency = currency;
        this.revenue = revenue;
    }
}
