/*
 * Draws VALUE_COUNT white bars side by side, each centred in an equal share of the width and
 * rising from the bottom in proportion to its value. Callers write into values directly and then
 * call refresh, since nothing redraws on its own.
 */
package com.ixvonix.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A row of bars, one per value (each 0..1 of the view's height). Animators write the values and
 * call {@link #refresh()} to redraw.
 */
public class MultiValueIndicator extends View {

    public static final int VALUE_COUNT = 3;

    /**
     * The array is public and written in place, and a change shows only at the next draw.
     */
    public final float[] values = new float[VALUE_COUNT];
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MultiValueIndicator(Context context) {
        this(context, null);
    }

    public MultiValueIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultiValueIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setColor(Color.WHITE);
    }

    public final void refresh() {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With a width of 300, each slot is 100 and each bar 50, so bar 0 spans 25..75 and bar 1
        // spans 125..175.
        float slot = getWidth() / (float) values.length;
        float barWidth = slot / 2;
        for (int i = 0; i < values.length; i++) {
            // Values are clamped, so 1.4 draws the full height and -0.2 draws a bar of zero
            // height.
            float value = Math.max(0f, Math.min(1f, values[i]));
            float left = i * slot + (slot - barWidth) / 2;
            // With a height of 200 and a value of 0.25, top is 150, giving a bar 50 tall.
            float top = getHeight() * (1f - value);
            canvas.drawRect(left, top, left + barWidth, getHeight(), paint);
        }
    }
}
