// Stand-in for io.bidmachine.ads.networks.gam_dynamic.InternalAd of the BidMachine SDK: a plain local replacement with only the members the app calls.
package io.bidmachine.ads.networks.gam_dynamic;

import android.content.Context;
import io.bidmachine.protobuf.Waterfall;

public class InternalAd {
    private boolean loaded;
    private boolean destroyed;
    private Waterfall.Result.EstimatedPrice price;

    /** No network here: the load completes at once with this blank ad. */
    public static void b(InternalAd ad, Context context, InternalLoadListener listener) {
        ad.loaded = true;
        listener.onAdLoaded(ad);
    }

    /** Whether the ad is loaded and not destroyed. */
    public static Object f(InternalAd ad) {
        return ad.loaded && !ad.destroyed;
    }

    /** Destroys the ad. */
    public static Object h(InternalAd ad) {
        ad.destroyed = true;
        return ad;
    }

    /** Keeps the estimated price. */
    public static Object d(InternalAd ad, Waterfall.Result.EstimatedPrice price) {
        ad.price = price;
        return ad;
    }

    /** Whether the ad's kept price is the given one. */
    public static Object e(InternalAd ad, Waterfall.Result.EstimatedPrice price) {
        return ad.price == price;
    }
}
