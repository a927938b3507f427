// Stand-in for com.google.android.gms.ads.AdLoader of the Google Mobile Ads SDK: no network; only the members that the app's code uses.
package com.google.android.gms.ads;

public class AdLoader {
    // Loading a native ad succeeds with a blank one, handed to the listener on the main thread.
    private final com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener nativeAdListener;

    private AdLoader(com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener nativeAdListener) {
        this.nativeAdListener = nativeAdListener;
    }

    public void loadAd(AdRequest request) {
        if (nativeAdListener == null) return;
        final com.google.android.gms.ads.nativead.NativeAd ad = new com.google.android.gms.ads.nativead.NativeAd();
        new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> nativeAdListener.onNativeAdLoaded(ad));
    }

    public static class Builder {
        private com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener nativeAdListener;

        public Builder(android.content.Context context, String adUnitId) {}

        public Builder forNativeAd(com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener listener) {
            this.nativeAdListener = listener;
            return this;
        }

        /**
         * The listener is dropped in this stub, so it never hears of a failure or click, unlike
         * the SDK, which reports those to it.
         */
        public Builder withAdListener(AdListener listener) { return this; }

        public AdLoader build() { return new AdLoader(nativeAdListener); }
    }
}
