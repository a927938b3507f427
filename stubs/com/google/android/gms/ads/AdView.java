// Stand-in for com.google.android.gms.ads.AdView of the Google Mobile Ads SDK: no network; only the members that the app's code uses.
package com.google.android.gms.ads;

public final class AdView extends BaseAdView {
    public AdView(android.content.Context context) { super(context); }
}
