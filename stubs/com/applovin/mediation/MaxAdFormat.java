// Stand-in for com.applovin.mediation.MaxAdFormat of the AppLovin MAX SDK: no network; only the members that the app's code uses.
package com.applovin.mediation;

public final class MaxAdFormat {
    public static final MaxAdFormat BANNER = new MaxAdFormat("BANNER", 320, 50);
    public static final MaxAdFormat LEADER = new MaxAdFormat("LEADER", 728, 90);
    public static final MaxAdFormat INTERSTITIAL = new MaxAdFormat("INTER", 0, 0);
    public static final MaxAdFormat REWARDED = new MaxAdFormat("REWARDED", 0, 0);
    public static final MaxAdFormat NATIVE = new MaxAdFormat("NATIVE", 0, 0);

    private final String label;
    private final com.applovin.sdk.AppLovinSdkUtils.Size size;

    private MaxAdFormat(String label, int width, int height) {
        this.label = label;
        this.size = new com.applovin.sdk.AppLovinSdkUtils.Size(width, height);
    }

    public String getLabel() { return label; }

    /** The size in dp. */
    public com.applovin.sdk.AppLovinSdkUtils.Size getSize() { return size; }

    @Override
    public String toString() { return "MaxAdFormat{" + label + "}"; }
}
