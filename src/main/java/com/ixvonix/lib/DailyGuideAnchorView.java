/*
 * A View subclass that adds nothing to View and keeps only its three standard constructors, so it
 * can be built in code or inflated from a layout.
 */
package com.ixvonix.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** An empty view marking where the daily guide points: the guide reads its position and size. */
public class DailyGuideAnchorView extends View {

    public DailyGuideAnchorView(Context context) {
        super(context);
    }

    /**
     * Used when the view is inflated from a layout with XML attributes.
     */
    public DailyGuideAnchorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DailyGuideAnchorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
