/*
 * A FrameLayout that covers its area with a translucent black background and a centred
 * indeterminate spinner, both set up in the constructor; callers show and hide it through its
 * visibility.
 */
package com.norsalix.art.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * Full-size loading overlay: a dimmed background with a spinner in the middle. It takes the
 * touches while it is shown, so the screen below can't be used until it is hidden.
 */
public class LoadingView extends FrameLayout {

    public LoadingView(Context context) {
        this(context, null);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // An alpha of 0x66 is 102 out of 255, so the dimming is about 40 % black.
        setBackgroundColor(Color.argb(0x66, 0, 0, 0));
        // A clickable view consumes the touch events it receives, so they do not fall through to
        // the views beneath it.
        setClickable(true);
        ProgressBar spinner = new ProgressBar(context);
        spinner.setIndeterminate(true);
        addView(spinner, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }
}
