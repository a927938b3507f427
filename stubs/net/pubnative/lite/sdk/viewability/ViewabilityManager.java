// Stand-in for HyBid's viewability manager (net.pubnative.lite.sdk.viewability.ViewabilityManager):
// it holds the application it is handed.
package net.pubnative.lite.sdk.viewability;

import android.app.Application;

public class ViewabilityManager {
    public Application application;

    public static void a(ViewabilityManager manager, Application application) {
        manager.application = application;
    }
}
