package com.norsalix.art.ad;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The container inside a native banner that holds the ad's effect layer. */
public class NativeBannerAdEffectView extends FrameLayout {

    public NativeBannerAdEffectView(Context context) {
        super(context);
    }

    public NativeBannerAdEffectView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NativeBannerAdEffectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
