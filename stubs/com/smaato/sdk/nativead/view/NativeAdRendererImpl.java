// Stand-in for com.smaato.sdk.nativead.view.NativeAdRendererImpl of the Smaato SDK: a plain local replacement with only the members the app calls.
package com.smaato.sdk.nativead.view;

import android.view.View;

public class NativeAdRendererImpl {
    private View clickedView;

    /** Remembers the clicked view. */
    public static void a(NativeAdRendererImpl renderer, View view) {
        renderer.clickedView = view;
    }
}
