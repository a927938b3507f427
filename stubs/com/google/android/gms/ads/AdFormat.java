// Stand-in for com.google.android.gms.ads.AdFormat of the Google Mobile Ads SDK: no network; only the members that the app's code uses.
package com.google.android.gms.ads;

public enum AdFormat {
    BANNER, INTERSTITIAL, REWARDED, REWARDED_INTERSTITIAL, NATIVE, APP_OPEN_AD;
}
