package com.ixvonix.lib;

import kotlinx.coroutines.flow.StateFlow;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.MotionEvent;

import androidx.compose.runtime.internal.StabilityInferred;

import com.moloco.sdk.publisher.AdLoad;
import com.moloco.sdk.publisher.BannerAdShowListener;
import com.moloco.sdk.publisher.NativeAdOrtbRequestRequirements;
import com.moloco.sdk.publisher.NativeBanner;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A native banner that hosts a single ad view and forwards its calls to it.
 */
@SuppressLint("ViewConstructor")
public final class NativeBannerView extends NativeBanner {

    /**
     * The banner's only child, added at construction, which receives every forwarded call.
     */
    @NotNull
    public final NativeAdView<AdState> adView;

    /**
     * Parameters used to build the banner's ad view.
     */
    @StabilityInferred(parameters = 1)
    public static final class AdViewParams {

        @NotNull
        public final ComposeViewFactory adParams;

        @NotNull
        public final ExternalLinkHandler source;

        @NotNull
        public final NativeAdOrtbRequestRequirements.Requirements requirements;

        public AdViewParams(@NotNull ComposeViewFactory adParams, @NotNull LinkSource source, @NotNull NativeAdOrtbRequestRequirements.Requirements nativeAdOrtbRequestRequirements) {
            // Only the requirements are null-checked here.
            KotlinChecks.checkNotNullParameter(nativeAdOrtbRequestRequirements, "nativeAdOrtbRequestRequirements");
            this.adParams = adParams;
            this.source = source;
            this.requirements = nativeAdOrtbRequestRequirements;
        }
    }

    @NotNull
    public final NativeAdOrtbRequestRequirements.Requirements requirements;

    public NativeBannerView(@NotNull Context context, @NotNull AdConfig externalLinkHandler, @NotNull ComposeState networkStateMonitor, @NotNull String placeholderView, boolean adId, @NotNull AdViewParams adAnalyticsHandler, @NotNull EventTracker errorHandler, @NotNull LinkSource analyticsTracker, @NotNull ErrorReporter adState) {
        super(context);

        // Load results and errors go through a RequestWrapper built from the params, the tracker
        // and the reporter.
        NativeAdView nativeAdView = new NativeAdView<>(context, externalLinkHandler, networkStateMonitor, placeholderView, adId, analyticsTracker, new RequestWrapper(adAnalyticsHandler, errorHandler, adState), Defaults.DEFAULT, new ViewFactory(context, null));
        // -1 is MATCH_PARENT for both width and height, so the ad view fills the banner.
        addView(nativeAdView, -1, -1);

        this.adView = nativeAdView;
        // Captured once, so the getter always returns this same object.
        this.requirements = adAnalyticsHandler.requirements;
    }

    @Override
    public final void destroy() {
        // Destroys the ad view before detaching it. The field still refers to it afterwards.
        adView.destroy();
        removeView(adView);
    }

    /**
     * @return BannerAdShowListener associated to this view, `null` otherwise.
     */
    @Override
    @Nullable
    public BannerAdShowListener getAdShowListener() {
        return this.adView.getAdShowListener();
    }

    /**
     * @return The OpenRTB request requirements for the ad.
     */
    @Override
    @NotNull
    public NativeAdOrtbRequestRequirements.Requirements getNativeAdOrtbRequestRequirements() {
        return this.requirements;
    }

    /**
     * Checks whether the NativeBanner is loaded and ready.
     *
     * @return Returns 'true' if the NativeBanner is loaded, otherwise 'false'.
     */
    @Override
    public final boolean isLoaded() {
        // Read live from the ad view's state. Nothing is cached here.
        return adView.viewState.loaded;
    }

    /**
     * Provides a StateFlow that represents whether the native banner ad is being shown.
     *
     * @return StateFlow of Boolean that emits `true` when the native banner ad is visible, and `false` when it's not.
     */
    @Override
    @NotNull
    public final StateFlow<Boolean> isViewShown() {
        return adView.isViewShown();
    }

    /**
     * Sends load request to load the ad with provided bidResponseJson.
     *
     * @param bidResponseJson bid response to load the ad
     * @param adLoadListener Listener to receive events like onAdLoaded() or onAdLoadFailed()
     */
    @Override
    public final void load(@NotNull String bidResponseJson, @Nullable AdLoad.Listener adLoadListener) {
        // The bid response must not be null, but the listener may be.
        KotlinChecks.checkNotNullParameter(bidResponseJson, "bidResponseJson");
        this.adView.load(bidResponseJson, adLoadListener);
    }

    /**
     * Registers a listener for ad show events such as impression and click.
     *
     * @param listener BannerAdShowListener to listen for ad show events.
     */
    @Override
    public void setAdShowListener(@Nullable BannerAdShowListener listener) {
        this.adView.setAdShowListener(listener);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event){
        // Every touch is reported first. The normal dispatch result is then returned unchanged.
        DetectTouchUtils.viewOnTouch("bolts", this, event);
        return super.dispatchTouchEvent(event);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        if (1 == 0) {
            this.setMeasuredDimension(0, 0);
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
