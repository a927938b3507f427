package com.norsalix.art.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * One constellation of the event board. Highlight state 0 is plain (dimmed), 1 lit while the
 * picker passes over it, 2 lit and chosen.
 */
public class ConstellationView extends AppCompatImageView {

    private int highlightState;

    public ConstellationView(Context context) {
        this(context, null);
    }

    public ConstellationView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ConstellationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setHighlightState(0);
    }

    public final void setHighlightState(int state) {
        highlightState = state;
        setAlpha(state == 0 ? 0.5F : 1.0F);
        float scale = state == 2 ? 1.1F : 1.0F;
        setScaleX(scale);
        setScaleY(scale);
        setSelected(state == 2);
    }

    public final int getHighlightState() {
        return highlightState;
    }

    /** The same as {@link #setHighlightState}. */
    public final void updateState(int state) {
        setHighlightState(state);
    }
}
