// Stand-in for com.smaato.sdk.rewarded.RewardedRequestError of the Smaato SDK: a plain local replacement with only the members the app calls.
package com.smaato.sdk.rewarded;

public class RewardedRequestError {
    private final String adSpaceId;

    public RewardedRequestError(String adSpaceId) {
        this.adSpaceId = adSpaceId;
    }

    public String getAdSpaceId() {
        return adSpaceId;
    }
}
