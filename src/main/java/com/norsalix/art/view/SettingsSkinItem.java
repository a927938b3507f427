/*
 * A text row for one skin option whose integer skin value comes from its layout and never changes
 * afterwards; selecting the row is all it takes to repaint it as the chosen one.
 */
package com.norsalix.art.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.color.by.numbers.coloring.events.R;

/**
 * One choice of the settings' skin list: a labelled row that stands for the value stored
 * under "prefSkin" (the layout's app:skin). The chosen row is shown selected.
 */
public class SettingsSkinItem extends AppCompatTextView {
    private final int skin;

    public SettingsSkinItem(Context context) {
        this(context, null);
    }

    public SettingsSkinItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SettingsSkinItem);
        try {
            // Without the attribute the skin is 0; the finally block recycles the array on every
            // path.
            skin = typedArray.getInt(R.styleable.SettingsSkinItem_skin, 0);
        } finally {
            typedArray.recycle();
        }
        setClickable(true);
        // Goes through the override so the unselected colours apply from the start.
        setSelected(false);
    }

    public int getSkin() {
        return skin;
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        // 0 clears the background; unselected text always gets the same fixed colour.
        setBackgroundColor(selected ? ContextCompat.getColor(getContext(), R.color.colorAccent) : 0);
        setTextColor(selected ? ContextCompat.getColor(getContext(), R.color.white) : 0xFF212121);
    }
}
