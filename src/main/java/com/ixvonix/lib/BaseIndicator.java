/*
 * start builds the animators once and marks the drawable running. stop cancels them and forgets
 * them, so the next start builds a fresh set. Drawing, alpha and colour filter all go through one
 * shared paint, which the subclass receives in draw.
 */
package com.ixvonix.lib;

import android.animation.Animator;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;

/**
 * Base of the animated loading indicators: a drawable whose subclass builds (and starts) its
 * animators and draws one frame with the shared paint. Sizes come from the drawable's bounds.
 */
public abstract class BaseIndicator extends Drawable implements Animatable {

    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Non-null exactly while the indicator runs; isRunning reads only this.
     */
    private ArrayList animators;

    public BaseIndicator() {
        // White fill unless a subclass or setColorFilter changes it.
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
    }

    /** Builds the indicator's animators; each is started as it is built. */
    public abstract ArrayList createAnimators();

    /** Draws one frame of the indicator. */
    public abstract void draw(Canvas canvas, Paint paint);

    public final int getWidth() {
        return getBounds().width();
    }

    public final int getHeight() {
        return getBounds().height();
    }

    @Override
    public void draw(Canvas canvas) {
        draw(canvas, paint);
    }

    @Override
    public void start() {
        // A second start while running keeps the existing animators and only redraws.
        if (animators == null) {
            animators = createAnimators();
        }
        // Asks the drawable's callback to redraw, so the first frame appears.
        invalidateSelf();
    }

    @Override
    public void stop() {
        if (animators != null) {
            for (Object animator : animators) {
                ((Animator) animator).cancel();
            }
            // Cleared so that isRunning turns false and a later start rebuilds the animators.
            animators = null;
        }
    }

    @Override
    public boolean isRunning() {
        return animators != null;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Always reported as translucent, whatever the paint's alpha.
        return PixelFormat.TRANSLUCENT;
    }
}
