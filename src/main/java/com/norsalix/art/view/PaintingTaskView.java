package com.norsalix.art.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The picture preview of a painting task, which can be zoomed ({@link #getScale()}) and panned
 * ({@link #panOffset}). Its renderer draws the shown part of the picture.
 */
public class PaintingTaskView extends AppCompatImageView {

    public static final int FILTER_MODE = 0;
    public static final int STABLE = 0;
    public static final int INITIAL_VALUE = 0;
    public static final int DEFAULT_INDEX = 0;

    /** Down-scale of the rendered preview (remote setting "down_scale_task_view", at most 1). */
    public static float downScale = 1.0F;

    public final PointF panOffset = new PointF();
    public com.ixvonix.lib.PackRenderer packRenderer;
    private float scale = 1.0F;

    /** Where the last touch went down, in the view's own units. */
    public final PointF touchPoint = new PointF();
    /** The size of the view's own units (its laid-out size), in which zoom centres are given. */
    public final Point coordSize = new Point();
    /** Whether the picture may be zoomed (a hint then zooms to its section). */
    public boolean isZoomEnabled = true;

    /** Told when a zoom started by a {@link ZoomAnimator} has ended. */
    public interface ZoomListener {
        void onZoomEnd();
    }

    /** The wave of a bucket fill: its centre, radius and colour; drawn while the radius is above 0. */
    private final PointF waveCenter = new PointF();
    private float waveRadius;
    private final Paint wavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PaintingTaskView(Context context) {
        super(context);
    }

    public PaintingTaskView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PaintingTaskView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public final float getScale() {
        return scale;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        coordSize.set(w, h);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            touchPoint.set(event.getX(), event.getY());
        }
        return super.onTouchEvent(event);
    }

    /** Shows the wave at {@code center} with {@code radius} in {@code color}. */
    public final void showWave(PointF center, float radius, int color) {
        waveCenter.set(center);
        waveRadius = radius;
        wavePaint.setColor(color);
        invalidate();
    }

    public final void clearWave() {
        waveRadius = 0F;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (waveRadius > 0F) {
            canvas.drawCircle(waveCenter.x, waveCenter.y, waveRadius, wavePaint);
        }
    }

    /**
     * Zooms the picture to {@code targetScale} with {@code center} (in the view's units) moved to
     * the middle of the view, over 300 ms; the listener hears the end.
     */
    public final class ZoomAnimator {
        private final float targetScale;
        private final PointF center;
        /** Whether only the eraser may be used on the zoomed picture. */
        public boolean isOnlyAllowEraser;
        public ZoomListener listener;

        public ZoomAnimator(float targetScale, PointF center) {
            this.targetScale = targetScale;
            this.center = new PointF(center.x, center.y);
        }

        public void start() {
            final float startScale = scale;
            final float startX = panOffset.x;
            final float startY = panOffset.y;
            // The view scales about its middle, so a point p ends in the middle when the pan is
            // (middle - p) * scale.
            final float endX = (getWidth() / 2F - center.x) * targetScale;
            final float endY = (getHeight() / 2F - center.y) * targetScale;
            ValueAnimator animator = ValueAnimator.ofFloat(0F, 1F);
            animator.setDuration(300L);
            animator.addUpdateListener(animation -> {
                float f = (Float) animation.getAnimatedValue();
                scale = startScale + (targetScale - startScale) * f;
                panOffset.set(startX + (endX - startX) * f, startY + (endY - startY) * f);
                refreshPreview();
            });
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    if (listener != null) {
                        listener.onZoomEnd();
                    }
                }
            });
            animator.start();
        }
    }

    /** Shows the whole picture at {@code scale}, not moved. */
    public final void resetScale(float scale) {
        this.scale = scale;
        panOffset.set(0F, 0F);
        refreshPreview();
    }

    /** Redraws the preview with the current picture, zoom and pan. */
    public final void refreshPreview() {
        setScaleX(scale);
        setScaleY(scale);
        setTranslationX(panOffset.x);
        setTranslationY(panOffset.y);
        invalidate();
    }
}
