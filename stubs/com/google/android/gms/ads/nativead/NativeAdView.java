// Stand-in for com.google.android.gms.ads.nativead.NativeAdView of the Google Mobile Ads SDK: no network; only the members that the app's code uses.
package com.google.android.gms.ads.nativead;

public final class NativeAdView extends android.widget.FrameLayout {
    // Holds the views the app assigns to each part of a native ad, and the ad itself.
    private NativeAd nativeAd;
    private MediaView mediaView;
    private android.view.View callToActionView;
    private android.view.View headlineView;
    private android.view.View bodyView;
    private android.view.View iconView;

    public NativeAdView(android.content.Context context) { super(context); }

    public NativeAdView(android.content.Context context, android.util.AttributeSet attrs) { super(context, attrs); }

    /**
     * Only stored here, unlike the SDK, where setting the ad registers the assigned views for its
     * click and impression tracking.
     */
    public void setNativeAd(NativeAd ad) { this.nativeAd = ad; }

    public MediaView getMediaView() { return mediaView; }

    public void setMediaView(MediaView view) { this.mediaView = view; }

    public android.view.View getCallToActionView() { return callToActionView; }

    public void setCallToActionView(android.view.View view) { this.callToActionView = view; }

    public android.view.View getHeadlineView() { return headlineView; }

    public void setHeadlineView(android.view.View view) { this.headlineView = view; }

    public android.view.View getBodyView() { return bodyView; }

    public void setBodyView(android.view.View view) { this.bodyView = view; }

    public android.view.View getIconView() { return iconView; }

    public void setIconView(android.view.View view) { this.iconView = view; }

    public void destroy() { nativeAd = null; }
}
