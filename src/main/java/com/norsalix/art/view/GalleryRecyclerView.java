/*
 * Lays items out in a horizontal line that snaps, and scales every child by its distance from the
 * view's centre. The constructor supplies a horizontal LinearLayoutManager when XML gave none and
 * attaches a LinearSnapHelper. applyScales recomputes all child scales after each scroll, each
 * layout and each change of mSelectedScale. getCurrentPosition and setDefaultPosition read and
 * move the centred item. The two nested decorations set the spacing or overlap between items.
 */
package com.norsalix.art.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Horizontal gallery that snaps an item to its centre. The centred item is drawn at full size;
 * items shrink towards the selected scale as they move away from the centre.
 */
public class GalleryRecyclerView extends RecyclerView {

    /**
     * The scale an item reaches at one item width or more from the centre; 1 means items never
     * shrink, and a value above 1 would make side items grow instead.
     */
    private float mSelectedScale = 1.0F;

    public GalleryRecyclerView(Context context) {
        this(context, null);
    }

    public GalleryRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GalleryRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // A layout manager that the super constructor already set from XML attributes is kept;
        // only a missing one is replaced.
        if (getLayoutManager() == null) {
            setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        }
        // The snap helper settles drags and flings with an item's centre on the view's centre,
        // which is exactly where applyScales draws an item at full size.
        new LinearSnapHelper().attachToRecyclerView(this);
    }

    public final void setMSelectedScale(float scale) {
        mSelectedScale = scale;
        // Applied at once to the children already laid out, so the new scale shows without waiting
        // for a scroll.
        applyScales();
    }

    public final float getMSelectedScale() {
        return mSelectedScale;
    }

    /** Adapter position of the item nearest the centre, or NO_POSITION when there is none. */
    public final int getCurrentPosition() {
        View center = findCenterChild();
        return center == null ? NO_POSITION : getChildAdapterPosition(center);
    }

    /** Scrolls so that the given adapter position stands in the centre. */
    public final void setDefaultPosition(final int position) {
        // scrollToPosition only brings the item into view, not into the centre, and children are
        // laid out later, so the exact centring is posted to run after that layout.
        scrollToPosition(position);
        post(new Runnable() {
            @Override
            public void run() {
                LayoutManager manager = getLayoutManager();
                // The item can still be missing after the layout, for example when the position is
                // beyond the adapter; then only the scales are refreshed.
                View child = manager == null ? null : manager.findViewByPosition(position);
                if (child != null) {
                    // Example: width 1080 and a child spanning 700 to 1000 give a child centre of
                    // 850, so scrollBy(310, 0) moves the content left until the child's centre
                    // sits at 540.
                    int childCenter = (child.getLeft() + child.getRight()) / 2;
                    scrollBy(childCenter - getWidth() / 2, 0);
                }
                applyScales();
            }
        });
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        // Child positions change on every scroll, so the scales are recomputed each time.
        applyScales();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // A layout can place children without any scroll happening, for example on the first pass
        // or after a data change, so the scales are refreshed here as well.
        applyScales();
    }

    /**
     * Compares whole-pixel distances from each child's centre to the view's centre. The strict
     * comparison makes the first child in child order win a tie, and a view with no children
     * returns null.
     */
    private View findCenterChild() {
        int center = getWidth() / 2;
        View best = null;
        int bestDistance = Integer.MAX_VALUE;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int distance = Math.abs((child.getLeft() + child.getRight()) / 2 - center);
            if (distance < bestDistance) {
                bestDistance = distance;
                best = child;
            }
        }
        return best;
    }

    private void applyScales() {
        int center = getWidth() / 2;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Clamped to at least 1, so a child that has not been measured yet does not cause a
            // division by zero.
            int width = Math.max(1, child.getWidth());
            float distance = Math.abs((child.getLeft() + child.getRight()) / 2f - center);
            // Example: with mSelectedScale 0.8 and a 300 px wide child whose centre is 150 px off
            // the view's centre, the fraction is 0.5 and the scale is 1 − 0.2 × 0.5 = 0.9. From
            // 300 px outward the scale stays at 0.8.
            float fraction = Math.min(1f, distance / width);
            float scale = 1f - (1f - mSelectedScale) * fraction;
            child.setScaleX(scale);
            child.setScaleY(scale);
        }
    }

    /** Puts {@link #left} pixels left of each item and {@link #top} pixels above it. */
    public static class SpacingDecoration extends ItemDecoration {
        public int left;
        public int top;

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
            // The right and bottom offsets are always 0, and the first item also gets the left and
            // top gaps.
            outRect.set(left, top, 0, 0);
        }
    }

    /**
     * Shifts every item after the first by the horizontal offset and each item by the vertical
     * one; a negative horizontal offset makes neighbours overlap.
     */
    public static class OffsetDecoration extends ItemDecoration {
        public int horizontalOffset;
        public int verticalOffset;

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
            // A view that is being removed reports NO_POSITION (−1), so, like the first item, it
            // gets no horizontal offset.
            int position = parent.getChildAdapterPosition(view);
            outRect.set(position > 0 ? horizontalOffset : 0, verticalOffset, 0, 0);
        }
    }
}
