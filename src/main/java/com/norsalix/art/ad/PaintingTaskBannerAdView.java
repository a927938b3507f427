package com.norsalix.art.ad;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The banner strip of the painting screens; it remembers which screen it reports from. */
public class PaintingTaskBannerAdView extends FrameLayout {
    private String bannerEventFrom = "";

    public PaintingTaskBannerAdView(Context context) {
        this(context, null, 0);
    }

    public PaintingTaskBannerAdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setBannerEventFrom(String from) {
        this.bannerEventFrom = from == null ? "" : from;
    }

    public String getBannerEventFrom() {
        return bannerEventFrom;
    }
}
