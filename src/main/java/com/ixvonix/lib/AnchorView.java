/*
 * A plain View with no drawing or measuring of its own. The three constructors only forward to
 * View, so it can be built in code or inflated from layout XML, with or without a default style
 * attribute.
 */
package com.ixvonix.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** An empty view that only marks a place on screen: guides read its position and size. */
public class AnchorView extends View {

    public AnchorView(Context context) {
        super(context);
    }

    public AnchorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AnchorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
