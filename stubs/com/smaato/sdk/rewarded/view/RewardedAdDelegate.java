// Stand-in for com.smaato.sdk.rewarded.view.RewardedAdDelegate of the Smaato SDK: a plain local replacement with only the members the app calls.
package com.smaato.sdk.rewarded.view;

public class RewardedAdDelegate {
    private boolean closed;

    /** Marks the rewarded ad closed. */
    public static void l(RewardedAdDelegate delegate) {
        delegate.closed = true;
    }
}
