// Stand-in for Maticoo's ad manager (com.maticoo.sdk.core.AbstractAdsManager): it holds the ad view
// it is handed.
package com.maticoo.sdk.core;

import android.view.View;

public class AbstractAdsManager {
    public View adView;
    public boolean destroyed;

    public static void a(AbstractAdsManager manager, View adView) {
        manager.adView = adView;
    }

    public static void b(AbstractAdsManager manager) {
        manager.destroyed = true;
        manager.adView = null;
    }
}
