// Stand-in for com.google.ads.mediation.admob.AdMobAdapter of the Google Mobile Ads mediation adapters: no network; only the members that the app's code uses.
package com.google.ads.mediation.admob;

public final class AdMobAdapter extends com.google.ads.mediation.AbstractAdViewAdapter {

}
