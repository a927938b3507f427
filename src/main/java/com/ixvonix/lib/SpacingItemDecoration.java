/*
 * Adds horizontal gaps between RecyclerView items, with none above or below.
 */
package com.ixvonix.lib;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Puts the given spacing between neighbouring items: half of it on each side of every item. */
public class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    public final int spacing;

    public SpacingItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int half = spacing / 2;
        // The odd pixel goes to the right: a spacing of 5 gives 2 on the left and 3 on the right,
        // so two neighbours are exactly 5 apart.
        outRect.set(half, 0, spacing - half, 0);
    }
}
