// Stand-in for com.applovin.mediation.ads.BlankMaxAd of the AppLovin MAX SDK: no network; only the members that the app's code uses.
package com.applovin.mediation.ads;

final class BlankMaxAd implements com.applovin.mediation.MaxAd, com.applovin.mediation.MaxReward {
    // The blank ad that every load of this stand-in delivers; it earns no revenue.
    private final String adUnitId;
    private final com.applovin.mediation.MaxAdFormat format;

    BlankMaxAd(String adUnitId, com.applovin.mediation.MaxAdFormat format) {
        this.adUnitId = adUnitId;
        this.format = format;
    }

    @Override public String getAdUnitId() { return adUnitId; }

    @Override public com.applovin.mediation.MaxAdFormat getFormat() { return format; }

    @Override public double getRevenue() { return 0; }

    @Override public String getNetworkName() { return "AppLovin"; }

    @Override public String getLabel() { return "reward"; }

    @Override public int getAmount() { return 1; }

    static void post(Runnable r) { new android.os.Handler(android.os.Looper.getMainLooper()).post(r); }
}
