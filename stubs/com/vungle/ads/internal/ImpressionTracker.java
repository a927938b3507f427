// Stand-in for com.vungle.ads.internal.ImpressionTracker of the Vungle (Liftoff) SDK: no network; only the members that the app's code uses.
package com.vungle.ads.internal;

public class ImpressionTracker {
    public interface ImpressionListener {
        void onImpression(android.view.View view);
    }
}
