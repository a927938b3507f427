// Stand-in for com.smaato.sdk.core.mvvm.viewmodel.SmaatoSdkViewModel of the Smaato SDK: a plain local replacement with only the members the app calls.
package com.smaato.sdk.core.mvvm.viewmodel;

public class SmaatoSdkViewModel {
    private boolean expired;

    /** Marks the ad expired. */
    public void onAdExpired() {
        expired = true;
    }

    /** Marks the ad expired. */
    public static void b(SmaatoSdkViewModel model) {
        model.onAdExpired();
    }
}
