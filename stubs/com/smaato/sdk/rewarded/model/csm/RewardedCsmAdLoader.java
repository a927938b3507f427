// Stand-in for com.smaato.sdk.rewarded.model.csm.RewardedCsmAdLoader of the Smaato SDK: a plain local replacement with only the members the app calls.
package com.smaato.sdk.rewarded.model.csm;

public class RewardedCsmAdLoader {
    private boolean loading;

    /** No network here: the loader only records the request. */
    public void loadAd() {
        loading = true;
    }
}
