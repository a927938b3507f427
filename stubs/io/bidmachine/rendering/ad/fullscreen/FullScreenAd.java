// Stand-in for io.bidmachine.rendering.ad.fullscreen.FullScreenAd of the BidMachine SDK: a plain local replacement with only the members the app calls.
package io.bidmachine.rendering.ad.fullscreen;

import io.bidmachine.rendering.model.Error;

public class FullScreenAd {
    private Error error;

    /** Keeps the error. */
    public static void b(FullScreenAd ad, Error error) {
        ad.error = error;
    }
}
