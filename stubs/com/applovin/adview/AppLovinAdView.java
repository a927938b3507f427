// Stand-in for com.applovin.adview.AppLovinAdView of the AppLovin MAX SDK: no network; only the members that the app's code uses.
package com.applovin.adview;

public class AppLovinAdView extends android.widget.FrameLayout {
    public AppLovinAdView(android.content.Context context) { super(context); }
}
