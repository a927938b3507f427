/*
 * A FrameLayout subclass whose three constructors forward unchanged, so the notice and its button
 * come from the layout that inflates it; DEFAULT_VALUE is a public constant of 0.
 */
package com.norsalix.art.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The empty-list notice with its "try again" button.
 */
public class ListNoDataView extends FrameLayout {

    public static final int DEFAULT_VALUE = 0;

    public ListNoDataView(Context context) {
        super(context);
    }

    public ListNoDataView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ListNoDataView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
