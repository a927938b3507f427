// Stand-in for com.smaato.sdk.banner.viewmodel.BannerViewModel of the Smaato SDK: a plain local replacement with only the members the app calls.
package com.smaato.sdk.banner.viewmodel;

public class BannerViewModel {
    private boolean refreshing;

    /** Stops the banner refresh. */
    public static void k(BannerViewModel model) {
        model.refreshing = false;
    }
}
