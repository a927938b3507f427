/*
 * A FrameLayout subclass whose three standard view constructors pass straight to FrameLayout, so
 * the entry button's children, size and look come entirely from the layout that inflates it.
 */
package com.norsalix.art.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The festival event's entry button on the library screen.
 */
public class FestivalEntranceView extends FrameLayout {

    public FestivalEntranceView(Context context) {
        super(context);
    }

    public FestivalEntranceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FestivalEntranceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
