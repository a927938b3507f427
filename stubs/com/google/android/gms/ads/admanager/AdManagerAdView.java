// Stand-in for com.google.android.gms.ads.admanager.AdManagerAdView of the Google Mobile Ads SDK: no network; only the members that the app's code uses.
package com.google.android.gms.ads.admanager;

public final class AdManagerAdView extends com.google.android.gms.ads.BaseAdView {
    private com.google.android.gms.ads.AdSize[] adSizes;

    public AdManagerAdView(android.content.Context context) { super(context); }

    public void setAdSizes(com.google.android.gms.ads.AdSize... sizes) {
        this.adSizes = sizes;
        if (sizes != null && sizes.length > 0) setAdSize(sizes[0]);
    }

    public com.google.android.gms.ads.AdSize[] getAdSizes() { return adSizes; }

    public void loadAd(AdManagerAdRequest request) { super.loadAd(request); }
}
