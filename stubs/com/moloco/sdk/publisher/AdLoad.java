// Stand-in for com.moloco.sdk.publisher.AdLoad of the Moloco SDK: no network; only the members that the app's code uses.
package com.moloco.sdk.publisher;

public interface AdLoad {
    boolean isLoaded();

    void load(String bidResponseJson, Listener listener);

    interface Listener {
        void onAdLoadSuccess(MolocoAd ad);

        void onAdLoadFailed(MolocoAdError error);
    }
}
