package com.norsalix.art.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/** A ViewPager whose paging by swipe can be switched off (while a picture is shown enlarged). */
public class CustomViewPager extends ViewPager {
    private boolean pageScrollEnabled = true;

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPageScrollEnabled(boolean enabled) {
        pageScrollEnabled = enabled;
    }

    public boolean isPageScrollEnabled() {
        return pageScrollEnabled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return pageScrollEnabled && super.onInterceptTouchEvent(ev);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return pageScrollEnabled && super.onTouchEvent(ev);
    }
}
