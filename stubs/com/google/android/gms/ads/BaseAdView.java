// Stand-in for com.google.android.gms.ads.BaseAdView of the Google Mobile Ads SDK: no network; only the members that the app's code uses.
package com.google.android.gms.ads;

public abstract class BaseAdView extends android.view.ViewGroup {
    // The view of a banner: loading puts a blank ad (a plain view) in it and tells the listener.
    private AdListener adListener;
    private String adUnitId;
    private OnPaidEventListener paidEventListener;
    private AdSize adSize;

    protected BaseAdView(android.content.Context context) { super(context); }

    public void setAdListener(AdListener listener) { this.adListener = listener; }

    public AdListener getAdListener() { return adListener; }

    public void setAdUnitId(String adUnitId) { this.adUnitId = adUnitId; }

    public String getAdUnitId() { return adUnitId; }

    public void setAdSize(AdSize size) { this.adSize = size; }

    public AdSize getAdSize() { return adSize; }

    public void setOnPaidEventListener(OnPaidEventListener listener) { this.paidEventListener = listener; }

    public void loadAd(AdRequest request) {
        new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> {
            removeAllViews();
            addView(new android.view.View(getContext()));
            if (adListener != null) {
                adListener.onAdLoaded();
                adListener.onAdImpression();
            }
            if (paidEventListener != null) paidEventListener.onPaidEvent(new AdValue(0, "USD", 0L));
        });
    }

    public void destroy() {
        adListener = null;
        paidEventListener = null;
        removeAllViews();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Each child is stretched over the whole view here, unlike the SDK, which lays the ad out
        // at its own size, centered.
        for (int i = 0; i < getChildCount(); i++) getChildAt(i).layout(0, 0, right - left, bottom - top);
    }
}
