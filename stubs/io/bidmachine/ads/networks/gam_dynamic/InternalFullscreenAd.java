// Stand-in for io.bidmachine.ads.networks.gam_dynamic.InternalFullscreenAd of the BidMachine SDK: a plain local replacement with only the members the app calls.
package io.bidmachine.ads.networks.gam_dynamic;

import android.app.Activity;

public class InternalFullscreenAd extends InternalAd {
    /** Showing reports shown, then complete (the reward), then closed. */
    public static void i(InternalFullscreenAd ad, Activity activity, InternalFullscreenAdPresentListener listener) {
        listener.onAdShown();
        listener.onAdComplete();
        listener.onAdClosed();
    }
}
