// Stand-in for com.applovin.impl.oc of the AppLovin MAX SDK: no network; only the members that the app's code uses.
package com.applovin.impl;

public final class oc {
    public static void d(String tag, String message) { android.util.Log.d(tag, message); }
}
