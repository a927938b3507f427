package com.ixvonix.lib;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

/**
 * Touch listener of a loading overlay: it takes every touch, so nothing under the overlay can be
 * tapped while a purchase or an ad is under way. kind tells the screens that set it apart.
 */
public final class TouchInterceptor implements View.OnTouchListener {
    public final int kind;

    public TouchInterceptor(int kind) {
        this.kind = kind;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        return true;
    }
}
