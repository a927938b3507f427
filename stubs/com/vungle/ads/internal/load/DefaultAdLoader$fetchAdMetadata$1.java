// Stand-in for com.vungle.ads.internal.load.DefaultAdLoader$fetchAdMetadata$1 of the Vungle (Liftoff) SDK: no network; only the members that the app's code uses.
package com.vungle.ads.internal.load;

public final class DefaultAdLoader$fetchAdMetadata$1 {
    public static void a(DefaultAdLoader loader, com.vungle.ads.internal.model.Placement placement, com.vungle.ads.internal.network.Response<?> response) {
        loader.placement = placement;
        loader.response = response;
    }

    public static void b(DefaultAdLoader loader, Throwable error, com.vungle.ads.internal.model.Placement placement) {
        loader.placement = placement;
        loader.error = error;
    }
}
