// Stand-in for com.mobilefuse.sdk.internal.AdRefresher of the MobileFuse SDK: no network; only the members that the app's code uses.
package com.mobilefuse.sdk.internal;

public class AdRefresher {
    public interface Listener {
        void onAdRefresh();
    }

    public int refreshes;

    public static void a(AdRefresher refresher) { refresher.refreshes++; }
}
