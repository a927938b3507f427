/*
 * A plain FrameLayout with the three standard view constructors, so it can be built from code or
 * inflated from XML with or without a style attribute; it adds no behaviour.
 */
package com.ixvonix.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The card event's entry on the library screen; the library shows it while a card event runs.
 */
public class CardNavView extends FrameLayout {

    public CardNavView(Context context) {
        super(context);
    }

    public CardNavView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CardNavView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
