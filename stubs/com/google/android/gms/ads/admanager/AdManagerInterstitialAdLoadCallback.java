// Stand-in for com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback of the Google Mobile Ads SDK: no network; only the members that the app's code uses.
package com.google.android.gms.ads.admanager;

public abstract class AdManagerInterstitialAdLoadCallback extends com.google.android.gms.ads.AdLoadCallback<AdManagerInterstitialAd> {

}
