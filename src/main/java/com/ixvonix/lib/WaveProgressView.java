/*
 * An image view that draws a filled wave over its picture in onDraw. setProgress and
 * setWaveShiftRatio store a value and call invalidate, so each change leads to a redraw. The fill
 * rises from the bottom to a height set by the progress, and its top edge is one sine period
 * across the width, shifted by the ratio. The wave is translucent, so the picture shows through
 * it.
 */
package com.ixvonix.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * A picture's progress label: its image with a wave of colour filled up to the progress (0..100).
 * The wave's horizontal shift (0..1, property "waveShiftRatio") can be animated to make it move.
 */
public class WaveProgressView extends AppCompatImageView {

    /**
     * The paint and path are made once and reused, so onDraw allocates nothing per frame.
     */
    private final Paint wavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path wavePath = new Path();
    private int progress;
    private float waveShiftRatio;

    public WaveProgressView(Context context) {
        this(context, null);
    }

    public WaveProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WaveProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        wavePaint.setColor(Color.argb(0x99, 0x42, 0xA5, 0xF5));
        wavePaint.setStyle(Paint.Style.FILL);
    }

    public final void setProgress(int progress) {
        // The value is clamped to 0..100: 150 becomes 100, and -5 becomes 0.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public final int getProgress() {
        return progress;
    }

    /**
     * The ratio is not clamped; because the sine period equals the width, ratios 0 and 1 draw the
     * same wave, so animating from 0 to 1 can loop without a jump.
     */
    public final void setWaveShiftRatio(float ratio) {
        waveShiftRatio = ratio;
        invalidate();
    }

    public final float getWaveShiftRatio() {
        return waveShiftRatio;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        // With no size, or at 0 progress, only the picture is drawn.
        if (width == 0 || height == 0 || progress <= 0) {
            return;
        }
        // Measured from the top: at a height of 200 and progress 25, the level is 150, so the
        // bottom quarter is filled.
        float level = height * (1f - progress / 100f);
        // At 100 the top is flat and covers the whole view; otherwise the wave swings 5% of the
        // height either side, for example 10 pixels at a height of 200.
        float amplitude = progress >= 100 ? 0f : height * 0.05f;
        float shift = waveShiftRatio * width;
        wavePath.reset();
        wavePath.moveTo(0, height);
        // A point every 4 pixels; when the width is not a multiple of 4, the last point falls
        // short of the edge, and the lineTo below closes the gap.
        for (int x = 0; x <= width; x += 4) {
            double angle = 2 * Math.PI * (x + shift) / width;
            wavePath.lineTo(x, level + (float) (amplitude * Math.sin(angle)));
        }
        wavePath.lineTo(width, height);
        wavePath.close();
        canvas.drawPath(wavePath, wavePaint);
    }
}
