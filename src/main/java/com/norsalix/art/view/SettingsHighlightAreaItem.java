/*
 * A text row for one highlight pattern option. The integer pattern comes from its layout and is
 * fixed for the view's life, while the selected state alone decides its colours, so a list can
 * mark the chosen row by selecting it and unselecting the others.
 */
package com.norsalix.art.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.color.by.numbers.coloring.events.R;

/**
 * One choice of the settings' highlight area pattern list: a labelled row that stands for the value stored
 * under "prefHighlightAreaPattern" (the layout's app:highlightPattern). The chosen row is shown selected.
 */
public class SettingsHighlightAreaItem extends AppCompatTextView {
    private final int highlightPattern;

    public SettingsHighlightAreaItem(Context context) {
        this(context, null);
    }

    public SettingsHighlightAreaItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SettingsHighlightAreaItem);
        try {
            // A missing attribute gives pattern 0; recycling in finally returns the array even if
            // reading throws.
            highlightPattern = typedArray.getInt(R.styleable.SettingsHighlightAreaItem_highlightPattern, 0);
        } finally {
            typedArray.recycle();
        }
        setClickable(true);
        // Runs the overridden setSelected once so a new row starts with the unselected colours
        // rather than whatever the layout gave it.
        setSelected(false);
    }

    public int getHighlightPattern() {
        return highlightPattern;
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        // A colour of 0 makes the background transparent; the unselected text colour is a fixed
        // value, not a resource.
        setBackgroundColor(selected ? ContextCompat.getColor(getContext(), R.color.colorAccent) : 0);
        setTextColor(selected ? ContextCompat.getColor(getContext(), R.color.white) : 0xFF212121);
    }
}
