// Stand-in for com.applovin.mediation.ads.MaxAdView of the AppLovin MAX SDK: no network; only the members that the app's code uses.
package com.applovin.mediation.ads;

public class MaxAdView extends android.widget.FrameLayout {
    private final String adUnitId;
    private com.applovin.mediation.MaxAdViewAdListener listener;
    private com.applovin.mediation.MaxAdRevenueListener revenueListener;
    private final java.util.Map<String, Object> localExtras = new java.util.HashMap<>();
    private boolean autoRefresh = true;

    public MaxAdView(String adUnitId, android.app.Activity activity) {
        super(activity);
        this.adUnitId = adUnitId;
    }

    public void setListener(com.applovin.mediation.MaxAdViewAdListener listener) { this.listener = listener; }

    public void setRevenueListener(com.applovin.mediation.MaxAdRevenueListener listener) { this.revenueListener = listener; }

    public void setLocalExtraParameter(String key, Object value) { localExtras.put(key, value); }

    /**
     * Auto-refresh is only recorded here: no later loads ever happen, unlike MAX, whose banners
     * refresh on a timer.
     */
    public void startAutoRefresh() { autoRefresh = true; }

    public void stopAutoRefresh() { autoRefresh = false; }

    /** Loads a blank banner: a plain view; the listener hears of it on the main thread. */
    public void loadAd() {
        final BlankMaxAd ad = new BlankMaxAd(adUnitId, com.applovin.mediation.MaxAdFormat.BANNER);
        BlankMaxAd.post(() -> {
            if (listener != null) listener.onAdLoaded(ad);
            if (revenueListener != null) revenueListener.onAdRevenuePaid(ad);
        });
    }

    public void destroy() {
        listener = null;
        revenueListener = null;
        removeAllViews();
    }
}
