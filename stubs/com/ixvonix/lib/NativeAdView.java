// Stand-in for the Moloco SDK's native ad view, compiled into the app under this name: no network;
// a load completes through its listener with a blank ad, showing is reported to the show listener.
package com.ixvonix.lib;

import android.content.Context;
import android.widget.FrameLayout;

import com.moloco.sdk.publisher.AdLoad;
import com.moloco.sdk.publisher.BannerAdShowListener;
import com.moloco.sdk.publisher.MolocoAd;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public class NativeAdView<T> extends FrameLayout {
    /** The view's load state. */
    public static final class ViewState {
        public boolean loaded;
    }

    public final ViewState viewState = new ViewState();
    public final String adUnitId;
    private final MutableStateFlow<Boolean> shown = StateFlowKt.MutableStateFlow(Boolean.FALSE);
    private BannerAdShowListener adShowListener;

    public NativeAdView(Context context, AdConfig lifecycleTracker, ComposeState eventBuilder, String adUnitId,
            boolean verifyVisible, LinkSource linkSource, RequestWrapper requestWrapper, Object defaults,
            ViewFactory viewFactory) {
        super(context);
        this.adUnitId = adUnitId;
    }

    public void load(String bidResponseJson, AdLoad.Listener listener) {
        viewState.loaded = true;
        if (listener != null) {
            listener.onAdLoadSuccess(new MolocoAd(adUnitId));
        }
    }

    public BannerAdShowListener getAdShowListener() {
        return adShowListener;
    }

    public void setAdShowListener(BannerAdShowListener listener) {
        this.adShowListener = listener;
        if (listener != null && viewState.loaded) {
            shown.setValue(Boolean.TRUE);
            listener.onAdShowSuccess(new MolocoAd(adUnitId));
        }
    }

    public StateFlow<Boolean> isViewShown() {
        return shown;
    }

    public void destroy() {
        viewState.loaded = false;
        shown.setValue(Boolean.FALSE);
    }
}
