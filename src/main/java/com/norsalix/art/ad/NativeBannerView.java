/*
 * A native-ad banner tied to its window. Attaching asks AdManager for a "native_banner" ad when
 * autoLoad is on or the last ad was released, and detaching destroys the held ad. A loaded ad is
 * only stored and the loading view hidden; this class adds no ad views to adContainer itself.
 */
package com.norsalix.art.ad;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import com.google.android.gms.ads.nativead.NativeAd;

/**
 * A native ad shown as a banner in the picture lists: a container for the ad's view and a loading
 * view shown until the ad comes. It loads by itself once attached unless autoLoad is off.
 */
public class NativeBannerView extends FrameLayout {
    private boolean autoLoad = true;
    private FrameLayout adContainer;
    private View loadingView;
    private NativeAd nativeAd;
    /** Set when the ad was released at detach; the next attach asks for a new one. */
    private boolean releasedOnDetach;

    public NativeBannerView(Context context) {
        this(context, null);
    }

    public NativeBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // adContainer is the first child and fills the whole view.
        adContainer = new FrameLayout(context);
        addView(adContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public boolean getAutoLoad() { return autoLoad; }
    public void setAutoLoad(boolean autoLoad) { this.autoLoad = autoLoad; }
    public FrameLayout getAdContainer() { return adContainer; }
    public View getLoadingView() { return loadingView; }
    public void setLoadingView(View loadingView) { this.loadingView = loadingView; }
    public NativeAd getNativeAd() { return nativeAd; }
    public void setNativeAd(NativeAd nativeAd) { this.nativeAd = nativeAd; }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // An ad released at detach is asked for again, also where a list loads on bind (autoLoad
        // off) and attaches the view again without binding it.
        if (autoLoad || releasedOnDetach) loadAd(getContext().getApplicationContext());
    }

    @Override
    protected void onDetachedFromWindow() {
        // Only a held ad is destroyed and flagged, so a view detached before any ad arrived
        // reloads on its next attach only when autoLoad is on.
        if (nativeAd != null) {
            nativeAd.destroy();
            nativeAd = null;
            releasedOnDetach = true;
        }
        super.onDetachedFromWindow();
    }

    /** Asks for a native ad; without one the loading view stays and the container stays empty. */
    public void loadAd(Context context) {
        // Clearing the flag here makes each release cause one reload, not one on every later
        // attach.
        releasedOnDetach = false;
        AdManager.instance.requestNativeAd(context, "native_banner", new AdManager.AdListener() {
            @Override
            public void onAdLoaded(Object ad) {
                if (ad instanceof NativeAd) {
                    // A newer ad destroys and replaces the old one, while the same object arriving
                    // again is kept; a result that is not a NativeAd is ignored.
                    if (nativeAd != null && nativeAd != ad) nativeAd.destroy();
                    nativeAd = (NativeAd) ad;
                    if (loadingView != null) loadingView.setVisibility(View.GONE);
                }
            }
        });
    }
}
