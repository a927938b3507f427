/*
 * A custom view that rebuilds one closed path on each draw: a sine line spanning exactly one
 * period across the width, then down to both bottom corners, filled with a single fixed colour.
 */
package com.norsalix.art.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Water filling the view to half its height, with a wave on top; {@link #waveOffset} shifts the
 * wave sideways (in px), so an animator moving it makes the water flow.
 */
public class WaveProgress extends View {
    /**
     * Nothing watches this field: after changing it the caller must invalidate the view, or
     * nothing redraws. Moving it by the full width gives the same picture again.
     */
    public float waveOffset = 0.0f;

    private final Paint wavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path wavePath = new Path();

    public WaveProgress(Context context) {
        this(context, null);
    }

    public WaveProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        wavePaint.setColor(Color.rgb(66, 165, 245));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        // A view that hasn't been measured yet draws nothing, which also keeps the division by
        // width below from using 0.
        if (width == 0 || height == 0) {
            return;
        }
        float level = height / 2f;
        // For a 400×200 view the level is 100 and the amplitude 10; at x = 100 with offset 0 the
        // angle is π/2, so the point lies at y = 110, below the level, since y grows downward.
        float amplitude = height / 20f;
        // The same path is reset and reused on each draw, so drawing allocates nothing.
        wavePath.reset();
        wavePath.moveTo(0, height);
        // Points are 4 px apart; when the width isn't a multiple of 4 the last one falls just
        // before the edge, and the lineTo to the bottom-right corner closes the gap.
        for (int x = 0; x <= width; x += 4) {
            double angle = 2 * Math.PI * (x + waveOffset) / width;
            wavePath.lineTo(x, level + (float) (amplitude * Math.sin(angle)));
        }
        wavePath.lineTo(width, height);
        wavePath.close();
        canvas.drawPath(wavePath, wavePaint);
    }
}
