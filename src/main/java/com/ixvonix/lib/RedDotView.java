/*
 * A FrameLayout that adds its own round red view, hidden at first, to the children declared in the
 * layout. The dot is built entirely in code as an oval GradientDrawable, and callers switch it
 * through setRedDotVisibility.
 */
package com.ixvonix.lib;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

/** An entry (its content comes from the layout) with a red dot in its top corner when news waits. */
public class RedDotView extends FrameLayout {

    private final View redDot;

    public RedDotView(Context context) {
        this(context, null);
    }

    public RedDotView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RedDotView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        dot.setColor(Color.RED);
        redDot = new View(context);
        redDot.setBackground(dot);
        redDot.setVisibility(GONE);
        // 8 dp turned into pixels: at density 2.0 the dot is 16 px wide and high, and Math.round
        // rounds odd densities such as 1.5 × 8 = 12.
        int size = Math.round(8 * getResources().getDisplayMetrics().density);
        // Added here in the constructor, before any children inflated from the layout, which are
        // added later and so draw above it.
        addView(redDot, new LayoutParams(size, size, Gravity.TOP | Gravity.END));
    }

    /** Shows or hides the dot: VISIBLE, INVISIBLE or GONE. */
    public final void setRedDotVisibility(int visibility) {
        redDot.setVisibility(visibility);
        // Moves the dot to the end of the child list so it draws above the layout's content.
        redDot.bringToFront();
    }
}
