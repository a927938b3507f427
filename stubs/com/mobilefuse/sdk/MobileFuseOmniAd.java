// Stand-in for com.mobilefuse.sdk.MobileFuseOmniAd of the MobileFuse SDK: no network; only the members that the app's code uses.
package com.mobilefuse.sdk;

public class MobileFuseOmniAd {
    // An ad that can be a banner or full screen; it holds the state and position it is handed.
    public enum AdState { IDLE, LOADING, LOADED, SHOWING, CLOSED, DESTROYED }

    public enum Position { TOP_LEFT, TOP_CENTER, TOP_RIGHT, CENTER, BOTTOM_LEFT, BOTTOM_CENTER, BOTTOM_RIGHT }

    public AdState state = AdState.IDLE;
    public Position position;
    public int steps;

    public static void a(MobileFuseOmniAd ad) { ad.steps++; }

    public static void c(MobileFuseOmniAd ad) { ad.steps++; }

    public static void g(MobileFuseOmniAd ad, AdState state) { ad.state = state; }

    public static void i(MobileFuseOmniAd ad, Position position) { ad.position = position; }
}
