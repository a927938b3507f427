/*
 * Adapts AdManager's load callback to a success/fail pair: the default onAdLoaded and
 * onAdLoadFailed forward to success and fail, so an implementer writes only those two.
 */
package com.norsalix.art.ad;

/**
 * Told once how the request of one placement ended: {@link #success} with the loaded ad (a view
 * for banners, the SDK's ad object otherwise), or {@link #fail} with what went wrong.
 */
public interface AdRequestCallback extends AdManager.LoadCallback {
    void success(Object ad);

    void fail(String error);

    @Override
    default void onAdLoaded(Object ad) {
        success(ad);
    }

    @Override
    default void onAdLoadFailed(String failDescription) {
        fail(failDescription);
    }

    /**
     * Click and impression do nothing unless overridden; InMobiBannerListener forwards its
     * banner's events to them.
     */
    default void onClicked() {}

    default void onImpression() {}
}
