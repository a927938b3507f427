/*
 * Image view that draws a progress ring over its image. onDraw first lets the image draw, then
 * draws a faint full circle as the track, then a green arc whose sweep grows with the stored
 * progress. setProgress is the only writer of that value and asks for a redraw.
 */
package com.norsalix.art.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image with a ring around it that fills clockwise with the colouring progress (0..100).
 */
public class ProgressImageView extends AppCompatImageView {

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF ring = new RectF();
    /**
     * Always kept within 0..100 by setProgress, and 0 until it is first called.
     */
    private int progress;

    public ProgressImageView(Context context) {
        this(context, null);
    }

    public ProgressImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Both rings share one width of 3 dp. At density 3.0 that is 9 px.
        float stroke = 3 * getResources().getDisplayMetrics().density;
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(stroke);
        trackPaint.setColor(Color.argb(0x40, 0, 0, 0));
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(stroke);
        // The round cap rounds the arc's ends, so a very small progress still shows a dot.
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(Color.rgb(0x4C, 0xAF, 0x50));
    }

    public void setProgress(int progress) {
        // Out-of-range input is clamped: 150 becomes 100 and -5 becomes 0.
        this.progress = Math.max(0, Math.min(100, progress));
        // Forces onDraw to run again with the new sweep.
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Insets the ring by half the stroke so the stroke stays inside the view. On a 100 by 100
        // view with a 6 px stroke, the ring spans 3 to 97.
        float half = progressPaint.getStrokeWidth() / 2;
        // A view that is not square gets an oval ring.
        ring.set(half, half, getWidth() - half, getHeight() - half);
        // The track is drawn before the progress arc, so the arc appears on top of it.
        canvas.drawArc(ring, 0, 360, false, trackPaint);
        // The arc starts at -90 degrees, which is 12 o'clock. Progress 25 gives a sweep of 90
        // degrees, ending at 3 o'clock.
        canvas.drawArc(ring, -90, 360f * progress / 100f, false, progressPaint);
    }
}
