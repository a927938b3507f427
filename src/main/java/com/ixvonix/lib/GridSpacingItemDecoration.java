/*
 * Gives every grid item the same offsets: half the horizontal margin on each side and the vertical
 * spacing below.
 */
package com.ixvonix.lib;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Grid item spacing: the vertical spacing goes below each item, the horizontal half margin on
 * each side, so two neighbouring items stand a full margin apart.
 */
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    public final int spanCount;
    public final int verticalSpacing;
    public final int horizontalHalfMargin;

    public GridSpacingItemDecoration(int spanCount, int verticalSpacing, int horizontalHalfMargin) {
        this.spanCount = spanCount;
        this.verticalSpacing = verticalSpacing;
        this.horizontalHalfMargin = horizontalHalfMargin;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // For example, a half margin of 6 puts neighbours 12 apart but leaves only 6 at the grid's
        // outer edges, and nothing is added above the first row.
        outRect.set(horizontalHalfMargin, 0, horizontalHalfMargin, verticalSpacing);
    }
}
