// Stand-in for com.smaato.sdk.interstitial.InterstitialRequestError of the Smaato SDK: a plain local replacement with only the members the app calls.
package com.smaato.sdk.interstitial;

public class InterstitialRequestError {
    private final String adSpaceId;

    public InterstitialRequestError(String adSpaceId) {
        this.adSpaceId = adSpaceId;
    }

    public String getAdSpaceId() {
        return adSpaceId;
    }
}
