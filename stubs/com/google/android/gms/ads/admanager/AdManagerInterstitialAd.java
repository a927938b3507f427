// Stand-in for com.google.android.gms.ads.admanager.AdManagerInterstitialAd of the Google Mobile Ads SDK: no network; only the members that the app's code uses.
package com.google.android.gms.ads.admanager;

public class AdManagerInterstitialAd {
    // A blank interstitial: loading succeeds at once; showing reports shown, then closed.
    private final String adUnitId;
    private com.google.android.gms.ads.FullScreenContentCallback callback;
    private com.google.android.gms.ads.OnPaidEventListener paidEventListener;

    private AdManagerInterstitialAd(String adUnitId) { this.adUnitId = adUnitId; }

    public static void load(android.content.Context context, String adUnitId, AdManagerAdRequest request, AdManagerInterstitialAdLoadCallback loadCallback) {
        final AdManagerInterstitialAd ad = new AdManagerInterstitialAd(adUnitId);
        new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> loadCallback.onAdLoaded(ad));
    }

    public String getAdUnitId() { return adUnitId; }

    public void setFullScreenContentCallback(com.google.android.gms.ads.FullScreenContentCallback callback) { this.callback = callback; }

    public void setOnPaidEventListener(com.google.android.gms.ads.OnPaidEventListener listener) { this.paidEventListener = listener; }

    public void show(android.app.Activity activity) {
        if (callback != null) {
            callback.onAdShowedFullScreenContent();
            callback.onAdImpression();
        }
        if (paidEventListener != null) paidEventListener.onPaidEvent(new com.google.android.gms.ads.AdValue(0, "USD", 0L));
        // Dismissal follows at once, inside show itself, unlike the SDK, where it comes only when
        // the user closes the ad.
        if (callback != null) callback.onAdDismissedFullScreenContent();
    }
}
