// Stand-in for Amazon APS's ad view (com.amazon.device.ads.DTBAdView): a plain, blank view with its
// controller.
package com.amazon.device.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class DTBAdView extends FrameLayout {
    private final DTBAdMRAIDController controller = new DTBAdMRAIDController();

    public DTBAdView(Context context) {
        super(context);
    }

    public DTBAdMRAIDController getController() {
        return controller;
    }
}
