package com.norsalix.art.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A list that keeps scrolling by itself, a few pixels each frame, once started, until it leaves
 * the window.
 */
public class AutoScrollRecyclerView extends RecyclerView {

    public static final long FRAME_DELAY_MS = 16L;
    public static final int STEP_PX = 2;

    private boolean autoScrolling;

    private final Runnable scrollStep = new Runnable() {
        @Override
        public void run() {
            if (!autoScrolling) {
                return;
            }
            boolean vertical = getLayoutManager() != null && getLayoutManager().canScrollVertically();
            if (vertical) {
                scrollBy(0, STEP_PX);
            } else {
                scrollBy(STEP_PX, 0);
            }
            postDelayed(this, FRAME_DELAY_MS);
        }
    };

    public AutoScrollRecyclerView(Context context) {
        super(context);
    }

    public AutoScrollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoScrollRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** Starts the automatic scroll of the given list; a null list is ignored. */
    public static void startAutoScroll(AutoScrollRecyclerView view) {
        if (view != null) {
            view.start();
        }
    }

    private void start() {
        removeCallbacks(scrollStep);
        autoScrolling = true;
        postDelayed(scrollStep, FRAME_DELAY_MS);
    }

    private void stop() {
        autoScrolling = false;
        removeCallbacks(scrollStep);
    }

    @Override
    protected void onDetachedFromWindow() {
        stop();
        super.onDetachedFromWindow();
    }
}
