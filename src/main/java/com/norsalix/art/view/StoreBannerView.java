package com.norsalix.art.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.lifecycle.LifecycleObserver;

/**
 * The picture banner at the top of the Halloween store. It follows the screen's lifecycle (the
 * screen registers it as an observer). Its task list setter waits for the PaintingTaskBrief class.
 */
public class StoreBannerView extends FrameLayout implements LifecycleObserver {

    public StoreBannerView(Context context) {
        super(context);
    }

    public StoreBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StoreBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
