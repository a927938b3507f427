// Stand-in for com.moloco.sdk.publisher.BannerAdShowListener of the Moloco SDK: no network; only the members that the app's code uses.
package com.moloco.sdk.publisher;

public interface BannerAdShowListener {
    void onAdShowSuccess(MolocoAd ad);

    void onAdClicked(MolocoAd ad);
}
