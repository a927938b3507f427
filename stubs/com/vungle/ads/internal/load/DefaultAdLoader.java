// Stand-in for com.vungle.ads.internal.load.DefaultAdLoader of the Vungle (Liftoff) SDK: no network; only the members that the app's code uses.
package com.vungle.ads.internal.load;

public class DefaultAdLoader extends BaseAdLoader {
    public com.vungle.ads.internal.model.Placement placement;
    public com.vungle.ads.internal.network.Response<?> response;
    public Throwable error;
}
