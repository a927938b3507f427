// Stand-in for com.smaato.sdk.core.mvvm.view.ViewVisibilityObserver of the Smaato SDK: a plain local replacement with only the members the app calls.
package com.smaato.sdk.core.mvvm.view;

public class ViewVisibilityObserver {
    private boolean observing;

    /** Stops observing. */
    public static void c(ViewVisibilityObserver observer) {
        observer.observing = false;
    }
}
