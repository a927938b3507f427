// Stand-in for io.bidmachine.ads.networks.gam.InternalGAMAd of the BidMachine SDK: a plain local replacement with only the members the app calls.
package io.bidmachine.ads.networks.gam;

import android.content.Context;

public class InternalGAMAd {
    /** No network here: the load completes at once with this blank ad. */
    public static void b(InternalGAMAd ad, Context context, InternalLoadListener listener) {
        listener.onAdLoaded(ad);
    }
}
