/*
 * Every item gets the same left and right offsets and no vertical ones, so the gap between two
 * neighbours adds up to exactly one spacing.
 */
package com.ixvonix.lib;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing between the pages of the library banner carousel: half the spacing on each side of a
 * page. Built from a context it takes {@link #DEFAULT_SPACING_DP} dp.
 */
public class BannerItemDecoration extends RecyclerView.ItemDecoration {

    public static final float DEFAULT_SPACING_DP = 20.0F;

    public final int spacing;

    public BannerItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    public BannerItemDecoration(Context context) {
        // The dp value becomes pixels by screen density and rounding: at density 2.625 that is
        // 52.5, rounded to 53.
        this(Math.round(DEFAULT_SPACING_DP * context.getResources().getDisplayMetrics().density));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Integer halving puts any odd pixel on the right: a spacing of 53 gives 26 left and 27
        // right.
        int half = spacing / 2;
        outRect.set(half, 0, spacing - half, 0);
    }
}
