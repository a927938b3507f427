// Stand-in for com.smaato.sdk.core.mvvm.view.SmaatoSdkViewDelegate of the Smaato SDK: a plain local replacement with only the members the app calls.
package com.smaato.sdk.core.mvvm.view;

import android.view.View;

public class SmaatoSdkViewDelegate {
    private View clickedView;

    /** Remembers the clicked view. */
    public static void b(SmaatoSdkViewDelegate delegate, View view) {
        delegate.clickedView = view;
    }
}
