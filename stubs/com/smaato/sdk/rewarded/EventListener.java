// Stand-in for com.smaato.sdk.rewarded.EventListener of the Smaato SDK: a plain local replacement with only the members the app calls.
package com.smaato.sdk.rewarded;

public interface EventListener {
    void onAdFailedToLoad(RewardedRequestError error);

    void onAdError(Throwable error);
}
