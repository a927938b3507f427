// Stand-in for com.google.android.gms.ads.nativead.NativeAd of the Google Mobile Ads SDK: no network; only the members that the app's code uses.
package com.google.android.gms.ads.nativead;

public class NativeAd {
    // A blank native ad: it has no headline, body, call to action or icon.
    public String getHeadline() { return null; }

    public String getBody() { return null; }

    public String getCallToAction() { return null; }

    public Image getIcon() { return null; }

    public void destroy() {}

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }

    public abstract static class Image {
        public abstract android.net.Uri getUri();
    }
}
