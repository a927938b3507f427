/*
 * Creates the MAX interstitial for one ad unit and activity once, at construction; every loadAd
 * call asks that same ad object to fetch again, so retries never build a new one.
 */
package com.ixvonix.lib;

import android.app.Activity;

import com.applovin.mediation.ads.MaxInterstitialAd;

/** Loads the AppLovin MAX interstitial of one ad unit on an activity; a retry loads it again. */
public final class MaxInterstitialLoader {
    public MaxInterstitialAd interstitialAd;

    public MaxInterstitialLoader(Activity activity, String adUnitId) {
        this.interstitialAd = new MaxInterstitialAd(adUnitId, activity);
    }

    public void loadAd() {
        interstitialAd.loadAd();
    }
}
