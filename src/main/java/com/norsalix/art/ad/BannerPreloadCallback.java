/*
 * Records in AdManager how a banner loaded ahead ended, under "banner_<placementId>", and stores
 * the kept request as the loaded value.
 */
package com.norsalix.art.ad;

/** Keeps the request of a banner loaded ahead, and records in AdManager whether it came. */
public class BannerPreloadCallback implements AdLoadCallback {
    public final Object request;

    public BannerPreloadCallback(Object request) {
        this.request = request;
    }

    @Override
    public void onAdLoaded(String placementId) {
        AdManager.onLoaded("banner_" + placementId, request);
    }

    @Override
    public void onAdFailed(String placementId, String error) {
        // On failure only the key is recorded, and the request is not handed over.
        AdManager.onLoadFailed("banner_" + placementId);
    }
}
