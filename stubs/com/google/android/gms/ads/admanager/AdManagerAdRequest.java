// Stand-in for com.google.android.gms.ads.admanager.AdManagerAdRequest of the Google Mobile Ads SDK: no network; only the members that the app's code uses.
package com.google.android.gms.ads.admanager;

public class AdManagerAdRequest extends com.google.android.gms.ads.AdRequest {
    private AdManagerAdRequest(android.os.Bundle extras) { super(extras); }

    public static class Builder extends com.google.android.gms.ads.AdRequest.Builder {
        @Override
        public AdManagerAdRequest build() { return new AdManagerAdRequest(extras); }
    }
}
