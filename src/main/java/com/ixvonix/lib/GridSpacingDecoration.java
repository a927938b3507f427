/*
 * Gives every grid item the same offsets on all four sides, whatever its position; the shorter
 * constructors default spanCount to 2 and the vertical spacing to 0.
 */
package com.ixvonix.lib;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Grid item spacing: each item gets the horizontal spacing on its left and right and the vertical
 * spacing above and below (negative values pull neighbouring items together).
 */
public class GridSpacingDecoration extends RecyclerView.ItemDecoration {

    public final int spanCount;
    public final int horizontalSpacing;
    public final int verticalSpacing;

    public GridSpacingDecoration(int horizontalSpacing) {
        this(2, horizontalSpacing, 0);
    }

    public GridSpacingDecoration(int spanCount, int horizontalSpacing) {
        this(spanCount, horizontalSpacing, 0);
    }

    public GridSpacingDecoration(int spanCount, int horizontalSpacing, int verticalSpacing) {
        this.spanCount = spanCount;
        this.horizontalSpacing = horizontalSpacing;
        this.verticalSpacing = verticalSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // For example, horizontal 8 and vertical 4 put two neighbours 16 apart and rows 8 apart,
        // while the outer edges get 8 at the sides and 4 at top and bottom.
        outRect.set(horizontalSpacing, verticalSpacing, horizontalSpacing, verticalSpacing);
    }
}
