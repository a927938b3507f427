// Stand-in for HyBid's VAST player controller (net.pubnative.lite.sdk.vpaid.vast.ViewControllerVast):
// it holds the view last clicked.
package net.pubnative.lite.sdk.vpaid.vast;

import android.view.View;

public class ViewControllerVast {
    public View clickedView;

    public static void b(ViewControllerVast controller, View view) {
        controller.clickedView = view;
    }
}
