/*
 * Category tab titles toggle between a bold, opaque look and a normal look at 0.6 alpha; nothing
 * is stored, so the caller must call onSelected or onUnselected on every selection change.
 */
package com.ixvonix.lib;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** A category tab title: bold and fully opaque when its tab is selected, normal and dimmed otherwise. */
public class TabTitleView extends AppCompatTextView {

    public TabTitleView(Context context) {
        super(context);
    }

    public TabTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TabTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public final void onSelected() {
        // Derives the style from the current typeface, so the family set in layout is kept;
        // calling either method twice changes nothing further.
        setTypeface(Typeface.create(getTypeface(), Typeface.BOLD));
        setAlpha(1.0F);
    }

    public final void onUnselected() {
        setTypeface(Typeface.create(getTypeface(), Typeface.NORMAL));
        setAlpha(0.6F);
    }
}
