package com.norsalix.art.ad;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import com.color.by.numbers.coloring.events.R;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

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
        if (nativeAd != null) {
            nativeAd.destroy();
            nativeAd = null;
            releasedOnDetach = true;
        }
        super.onDetachedFromWindow();
    }

    /** Asks for a native ad and shows it in the container; without one the loading view stays. */
    public void loadAd(Context context) {
        releasedOnDetach = false;
        AdManager.instance.requestNativeAd(context, "native_banner", new AdManager.AdListener() {
            @Override
            public void onAdLoaded(Object ad) {
                if (ad instanceof NativeAd) {
                    if (nativeAd != null && nativeAd != ad) nativeAd.destroy();
                    nativeAd = (NativeAd) ad;
                    if (loadingView != null) loadingView.setVisibility(View.GONE);
                    // The ad's view as BannerAdView builds it by default; an ad without a headline
                    // attaches nothing there either.
                    if (!TextUtils.isEmpty(nativeAd.getHeadline())) {
                        NativeAdView adView = (NativeAdView) LayoutInflater.from(getContext())
                                .inflate(R.layout.detail_ad_admob_unified_native_ad_view, adContainer, false);
                        View.inflate(getContext(), R.layout.detail_ad_view_ad_admob_v1,
                                adView.findViewById(R.id.native_banner_ad_effect));
                        TextView title = adView.findViewById(R.id.ad_title);
                        TextView body = adView.findViewById(R.id.ad_desc);
                        TextView button = adView.findViewById(R.id.ad_button);
                        title.setText(nativeAd.getHeadline());
                        body.setText(nativeAd.getBody());
                        button.setText(nativeAd.getCallToAction());
                        adView.setHeadlineView(title);
                        adView.setBodyView(body);
                        adView.setCallToActionView(button);
                        adView.setNativeAd(nativeAd);
                        adContainer.removeAllViews();
                        adContainer.addView(adView);
                    }
                }
            }
        });
    }
}
