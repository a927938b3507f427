// Stand-in for com.applovin.mediation.nativeAds.MaxNativeAdView of the AppLovin MAX SDK: no network; only the members that the app's code uses.
package com.applovin.mediation.nativeAds;

public class MaxNativeAdView extends android.widget.FrameLayout {
    public MaxNativeAdView(android.content.Context context) { super(context); }

    /** The click handler of a native ad's view: this stand-in opens nothing. */
    public static void b(MaxNativeAd ad, android.view.View view) {}
}
