/*
 * An AppCompatTextView that only forwards the three standard constructors, so it behaves as a
 * plain text view; its text, size and style come from the attributes of the layout that inflates
 * it.
 */
package com.norsalix.art.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text view for the Fredoka One face. The font has no resource in res/font, so the default
 * typeface stays.
 */
public class FredokaOneRegularTextView extends AppCompatTextView {

    public FredokaOneRegularTextView(Context context) {
        super(context);
    }

    public FredokaOneRegularTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FredokaOneRegularTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
