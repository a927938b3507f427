/*
 * A text view that switches between a selected and a normal look only when the caller calls one of
 * its two methods; it keeps no selected state of its own, so every selection change needs a call.
 */
package com.ixvonix.lib;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** A tab label: bold and fully opaque when selected, normal and dimmed otherwise. */
public class StyledTextView extends AppCompatTextView {

    public StyledTextView(Context context) {
        super(context);
    }

    public StyledTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StyledTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public final void applySelectedStyle() {
        // Typeface.create derives the style from the current typeface, keeping its family; alpha
        // fades the whole view, not just the text colour.
        setTypeface(Typeface.create(getTypeface(), Typeface.BOLD));
        setAlpha(1.0F);
    }

    public final void applyNormalStyle() {
        setTypeface(Typeface.create(getTypeface(), Typeface.NORMAL));
        setAlpha(0.6F);
    }
}
