// Stand-in for com.applovin.mediation.ads.MaxRewardedAd of the AppLovin MAX SDK: no network; only the members that the app's code uses.
package com.applovin.mediation.ads;

public class MaxRewardedAd {
    private static final java.util.Map<String, MaxRewardedAd> instances = new java.util.HashMap<>();
    private final String adUnitId;
    private android.app.Activity activity;
    private com.applovin.mediation.MaxRewardedAdListener listener;
    private com.applovin.mediation.MaxAdRevenueListener revenueListener;
    private BlankMaxAd loaded;

    private MaxRewardedAd(String adUnitId, android.app.Activity activity) {
        this.adUnitId = adUnitId;
        this.activity = activity;
    }

    public static synchronized MaxRewardedAd getInstance(String adUnitId, android.app.Activity activity) {
        MaxRewardedAd ad = instances.get(adUnitId);
        if (ad == null) {
            ad = new MaxRewardedAd(adUnitId, activity);
            instances.put(adUnitId, ad);
        } else {
            ad.activity = activity;
        }
        return ad;
    }

    public android.app.Activity getActivity() { return activity; }

    public void setListener(com.applovin.mediation.MaxRewardedAdListener listener) { this.listener = listener; }

    public void setRevenueListener(com.applovin.mediation.MaxAdRevenueListener listener) { this.revenueListener = listener; }

    public boolean isReady() { return loaded != null; }

    private static boolean failLoads;

    /** Only a test's own call: while set, every load reports no fill instead of an ad. */
    public static void failLoadsForTest(boolean fail) { failLoads = fail; }

    /** Loads a blank ad; the listener hears of it on the main thread. */
    public void loadAd() {
        final BlankMaxAd ad = new BlankMaxAd(adUnitId, com.applovin.mediation.MaxAdFormat.REWARDED);
        if (failLoads) {
            BlankMaxAd.post(() -> {
                if (listener != null) listener.onAdLoadFailed(adUnitId, new com.applovin.mediation.MaxError() {
                    @Override public int getCode() { return 204; }

                    @Override public String getMessage() { return "No Fill"; }
                });
            });
            return;
        }
        BlankMaxAd.post(() -> {
            loaded = ad;
            if (listener != null) listener.onAdLoaded(ad);
        });
    }

    /** Shows the blank ad: reports it shown, the reward, then closed. */
    public void showAd() {
        final BlankMaxAd ad = loaded;
        if (ad == null) return;
        loaded = null;
        if (listener != null) listener.onAdDisplayed(ad);
        if (revenueListener != null) revenueListener.onAdRevenuePaid(ad);
        if (listener != null) listener.onUserRewarded(ad, ad);
        if (listener != null) listener.onAdHidden(ad);
    }

    public void destroy() {
        listener = null;
        activity = null;
    }
}
