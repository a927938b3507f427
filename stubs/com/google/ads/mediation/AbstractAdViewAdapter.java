// Stand-in for com.google.ads.mediation.AbstractAdViewAdapter of the Google Mobile Ads mediation adapters: no network; only the members that the app's code uses.
package com.google.ads.mediation;

public abstract class AbstractAdViewAdapter {

}
