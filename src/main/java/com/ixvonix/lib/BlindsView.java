/*
 * On every draw it paints SLAT_COUNT lighter bars over the darker background colour. Each bar is
 * one eighth of the height, minus a gap.
 */
package com.ixvonix.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** Closed window blinds drawn over a daily picture that isn't open yet: grey slats with gaps. */
public class BlindsView extends View {

    public static final int SLAT_COUNT = 8;

    private final Paint slatPaint = new Paint();

    public BlindsView(Context context) {
        this(context, null);
    }

    public BlindsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BlindsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        slatPaint.setColor(Color.rgb(0xB0, 0xB0, 0xB0));
        setBackgroundColor(Color.rgb(0x80, 0x80, 0x80));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // For a view 800 px high, each band is 100 px and the gap 10 px, so bars cover 0 to 90,
        // 100 to 190 and so on.
        float slat = getHeight() / (float) SLAT_COUNT;
        // The gap never falls below one pixel: at 40 px high a slat is 5 px and the gap 1, not
        // 0.5.
        float gap = Math.max(1f, slat / 10f);
        for (int i = 0; i < SLAT_COUNT; i++) {
            float top = i * slat;
            canvas.drawRect(0, top, getWidth(), top + slat - gap, slatPaint);
        }
    }
}
