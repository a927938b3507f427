// Stand-in for a Chartboost internal (com.chartboost.sdk.impl.e6): it holds the view last clicked.
package com.chartboost.sdk.impl;

import android.view.View;

public class e6 {
    public View clickedView;

    public static void a(e6 target, View view) {
        target.clickedView = view;
    }
}
