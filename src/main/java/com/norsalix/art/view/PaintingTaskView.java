package com.norsalix.art.view;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The picture preview of a painting task, which can be zoomed ({@link #getScale()}) and panned
 * ({@link #panOffset}). Its renderer (packRenderer) waits for the PackRenderer class.
 */
public class PaintingTaskView extends AppCompatImageView {

    public static final int FILTER_MODE = 0;
    public static final int STABLE = 0;
    public static final int INITIAL_VALUE = 0;
    public static final int DEFAULT_INDEX = 0;

    /** Down-scale of the rendered preview (remote setting "down_scale_task_view", at most 1). */
    public static float downScale = 1.0F;

    public final PointF panOffset = new PointF();
    private float scale = 1.0F;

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

    /** Redraws the preview with the current picture, zoom and pan. */
    public final void refreshPreview() {
        setScaleX(scale);
        setScaleY(scale);
        setTranslationX(panOffset.x);
        setTranslationY(panOffset.y);
        invalidate();
    }
}
