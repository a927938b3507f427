/*
 * Text view used where layouts ask for the Roboto Black face. All three constructors pass straight
 * through, so XML attributes and styles apply as they do for a plain AppCompatTextView.
 */
package com.norsalix.art.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text view for the Roboto Black face. The font has no resource in res/font, so the default
 * typeface stays.
 */
public class RobotoBlackTextView extends AppCompatTextView {

    public RobotoBlackTextView(Context context) {
        super(context);
    }

    public RobotoBlackTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RobotoBlackTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
