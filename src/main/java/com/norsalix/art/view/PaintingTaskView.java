/*
 * Draws a painting task's picture through a PackRenderer that setTask builds. Two bitmaps the size
 * of the picture are made there: a full-colour one, handed to the renderer only as PNG bytes in a
 * BitmapRegionDecoder, and the renderer's painted layer, which holds the sections painted so far.
 * updatePicture draws white, the painted layer, the numbers of blank sections and the contour into
 * a fresh bitmap and gives it to the renderer. refreshPreview asks the renderer for the visible
 * part at the current scale and panOffset, and onBitmapReady then redraws the view. A picture
 * point p appears at p × scale + panOffset in the view; tap inverts this mapping, and ZoomAnimator
 * animates both values.
 */
package com.norsalix.art.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.appcompat.widget.AppCompatImageView;

import com.ixvonix.lib.CardEventRepository;
import com.ixvonix.lib.CrashReporter;
import com.ixvonix.lib.PackCanvasObserver;
import com.ixvonix.lib.PackRenderer;
import com.ixvonix.lib.PaintedPath;
import com.ixvonix.lib.PaintingSection;
import com.ixvonix.lib.SectionDrawTask;
import com.ixvonix.lib.ViewActionRunnable;
import com.norsalix.art.activity.SectionResultCallback;
import com.norsalix.art.model.PaintingTask;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The picture of a painting task: its painted sections filled in their group's colour, the others
 * blank with their group's number, the contour on top. It can be zoomed ({@link #getScale()}, the
 * picture's pixels to the view's) and panned ({@link #panOffset}); its renderer draws the shown
 * part (ViewActionRunnable kind 14). A tap on a section tells the {@link SectionTapListener};
 * {@link #fill} paints sections through the renderer.
 */
public class PaintingTaskView extends AppCompatImageView implements PackRenderer.Listener {

    public static final int FILTER_MODE = 0;
    public static final int STABLE = 0;
    public static final int INITIAL_VALUE = 0;
    public static final int DEFAULT_INDEX = 0;

    /** Down-scale of the rendered preview (remote setting "down_scale_task_view", at most 1). */
    public static float downScale = 1.0F;

    /**
     * The view position of the picture's top-left corner, in view pixels.
     */
    public final PointF panOffset = new PointF();
    /**
     * Null until setTask and replaced by each call to it; fill, updatePicture, savePreview,
     * onBitmapReady and onDraw do nothing while it is null.
     */
    public com.ixvonix.lib.PackRenderer packRenderer;
    /**
     * Picture pixels to view pixels; only resetScale and ZoomAnimator change it.
     */
    private float scale = 1.0F;

    /** Where the last touch went down, in the view's own units. */
    public final PointF touchPoint = new PointF();
    /** The picture's size at the scale it opens at, in view pixels: hint centres are given in these units. */
    public final Point coordSize = new Point();
    /** Whether the picture may be zoomed (a hint then zooms to its section). */
    public boolean isZoomEnabled = true;
    /** Told of a tap on a section of the picture. */
    public SectionTapListener sectionTapListener;

    /** Told when a zoom started by a {@link ZoomAnimator} has ended. */
    public interface ZoomListener {
        void onZoomEnd();
    }

    /** Told of the section a tap landed on. */
    public interface SectionTapListener {
        void onSectionTapped(PaintingSection section);
    }

    /** The picture shown and its contour (in the picture's units). */
    private PaintingTask task;
    /**
     * Refilled by each setTask with paths already scaled to the picture's pixels.
     */
    private final List<PaintedPath> contour = new ArrayList<>();

    /** The wave of a bucket fill: its centre, radius and colour; drawn while the radius is above 0. */
    private final PointF waveCenter = new PointF();
    /**
     * In view pixels, because onDraw draws the wave with no pan or scale.
     */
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

    /** The scale the whole picture fits the view at (1 before the picture and the view's size are known). */
    public final float getInitialScale() {
        PaintingTask shown = task;
        if (shown == null || getWidth() == 0 || getHeight() == 0) {
            return 1F;
        }
        // Example: a 1080 × 1920 view and a 2048 × 2048 picture give min(0.527, 0.9375) = 0.527,
        // so the width limits the fit.
        return Math.min(getWidth() / (float) shown.getWidth(), getHeight() / (float) shown.getHeight());
    }

    /**
     * Shows {@code shown} under its contour ({@code contourSvg}, 2048 units): the renderer gets the
     * picture in its colours (whose regions fill the sections), a painted layer holding the sections
     * painted so far, and the picture fits the view.
     */
    public final void setTask(PaintingTask shown, String contourSvg) {
        task = shown;
        contour.clear();
        CardEventRepository.parseSvgString(contour, contourSvg == null ? "" : contourSvg);
        // The width ratio scales both axes; for a picture 1024 px wide it is 0.5, so each path and
        // its stroke width are halved.
        float contourScale = shown.getWidth() / 2048F;
        for (PaintedPath path : contour) {
            path.scale(contourScale);
            path.setStrokeWidth(path.getStrokeWidth() * contourScale);
        }
        PackRenderer renderer = new PackRenderer();
        renderer.painting = shown;
        // Every section is painted here in its group's colour; this bitmap only feeds the region
        // decoder.
        Bitmap coloured = Bitmap.createBitmap(shown.getWidth(), shown.getHeight(), Bitmap.Config.ARGB_8888);
        // The painted layer: it starts transparent, and setTask adds only the sections already
        // painted.
        renderer.target = Bitmap.createBitmap(shown.getWidth(), shown.getHeight(), Bitmap.Config.ARGB_8888);
        renderer.canvas = new Canvas(renderer.target);
        Canvas colouring = new Canvas(coloured);
        for (PaintingTask.SectionGroup group : shown.getGroupList()) {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(group.getColor());
            for (PaintingSection section : sectionsOf(group)) {
                colouring.drawPath(section.toPath(), paint);
                if (shown.isSectionExecuted(section)) {
                    renderer.canvas.drawPath(section.toPath(), paint);
                }
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument of 100 has no effect on the bytes.
        coloured.compress(Bitmap.CompressFormat.PNG, 100, png);
        try {
            renderer.regionDecoder = BitmapRegionDecoder.newInstance(png.toByteArray(), 0, png.size(), false);
        } catch (IOException e) {
            // On failure the error is reported and setTask carries on without a region decoder
            // being assigned.
            CrashReporter.report(e);
        }
        renderer.setListener(this);
        packRenderer = renderer;
        // The task must already be set here, because fitPicture derives the scale from it.
        // updatePicture runs afterwards and gives the renderer its first full picture before
        // rendering again.
        fitPicture();
        updatePicture();
    }

    private static List<PaintingSection> sectionsOf(PaintingTask.SectionGroup group) {
        // A group without a section list counts as empty; otherwise the group's own list is
        // returned.
        return group.getSectionList() == null ? new ArrayList<>() : group.getSectionList();
    }

    /**
     * Fills {@code sections} through the renderer: SectionDrawTask (off the main thread) reads each
     * one's colours, and PackCanvasObserver draws it into the painted layer, marks it painted and
     * tells {@code callback} of each step.
     */
    @SuppressWarnings("unchecked")
    public final void fill(List<PaintingSection> sections, SectionResultCallback callback) {
        PackRenderer renderer = packRenderer;
        if (renderer == null) {
            // Without a task, the call does nothing and the callback is never told.
            return;
        }
        // The sections are read on an io thread, and the observer runs on the main thread, so it
        // may draw into the painted layer and update views.
        Observable.create(new SectionDrawTask(sections, renderer, 1F, 1F))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PackCanvasObserver(callback, renderer));
    }

    /**
     * Draws the picture anew, as it is painted now: the painted layer on white, the number of each
     * blank section's group (its place in the colour list), the contour on top; then shows it.
     */
    public final void updatePicture() {
        PackRenderer renderer = packRenderer;
        PaintingTask shown = task;
        if (renderer == null || shown == null) {
            return;
        }
        // A new full-size bitmap is made on every call.
        Bitmap picture = Bitmap.createBitmap(shown.getWidth(), shown.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(picture);
        canvas.drawColor(Color.WHITE);
        // Painted areas cover the white; parts still transparent in the painted layer stay white.
        canvas.drawBitmap(renderer.target, 0F, 0F, null);
        Paint number = new Paint(Paint.ANTI_ALIAS_FLAG);
        number.setColor(Color.DKGRAY);
        number.setTextAlign(Paint.Align.CENTER);
        List<PaintingTask.SectionGroup> groups = shown.getGroupList();
        for (int i = 0; i < groups.size(); i++) {
            for (PaintingSection section : sectionsOf(groups.get(i))) {
                if (shown.isSectionExecuted(section)) {
                    continue;
                }
                RectF bounds = section.getBounds();
                // Example: bounds of 80 × 40 give a text size of 10, and the baseline drops by 3.3
                // px, which centres the digits vertically on the section.
                number.setTextSize(Math.min(bounds.width(), bounds.height()) / 4F);
                // The number is the group's 1-based index in getGroupList, the same numbering
                // GroupIdAdapter shows for a list in the same order.
                canvas.drawText(String.valueOf(i + 1), bounds.centerX(), bounds.centerY() + number.getTextSize() / 3F, number);
            }
        }
        // The contour is drawn last, so its lines stay on top of fills and numbers.
        drawContour(canvas);
        renderer.setPicture(picture);
        refreshPreview();
    }

    /**
     * Writes the picture as it is painted now (the painted layer on white, the contour on top) to [path] as a PNG, off
     * the main thread: the lists show a picture in progress by it.
     */
    public final void savePreview(String path) {
        PackRenderer renderer = packRenderer;
        PaintingTask shown = task;
        if (renderer == null || shown == null) {
            return;
        }
        // The snapshot is composed on the calling thread, so it shows the painted layer at the
        // time of the call; only the compression and the file write move to an io thread.
        Bitmap preview = Bitmap.createBitmap(shown.getWidth(), shown.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(preview);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(renderer.target, 0F, 0F, null);
        drawContour(canvas);
        Schedulers.io().scheduleDirect(() -> {
            // try-with-resources closes the file stream; a write error is reported, and the caller
            // is given no result.
            try (FileOutputStream out = new FileOutputStream(path)) {
                preview.compress(Bitmap.CompressFormat.PNG, 100, out);
            } catch (IOException e) {
                CrashReporter.report(e);
            }
        });
    }

    private void drawContour(Canvas canvas) {
        for (PaintedPath path : contour) {
            // Each contour path is drawn with its fill paint and with its stroke paint only when
            // that paint's style matches, so a path can get either one, both or neither.
            if (path.getFillPaint().getStyle() == Paint.Style.FILL) {
                canvas.drawPath(path.getPath(), path.getFillPaint());
            }
            if (path.getStrokePaint().getStyle() == Paint.Style.STROKE) {
                canvas.drawPath(path.getPath(), path.getStrokePaint());
            }
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Refitting on every size change also resets any zoom or pan to the centred, whole-picture
        // view.
        fitPicture();
    }

    /** Shows the whole picture, centred, and notes its size at that scale. */
    private void fitPicture() {
        PaintingTask shown = task;
        float fit = getInitialScale();
        if (shown != null) {
            // Example: a 2048 px picture at a fit of 0.527 is 1080 px wide in these units.
            coordSize.set(Math.round(shown.getWidth() * fit), Math.round(shown.getHeight() * fit));
        }
        resetScale(fit);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchPoint.set(event.getX(), event.getY());
                // Claiming the down event is what makes the matching ACTION_UP arrive here.
                return true;
            case MotionEvent.ACTION_UP:
                float slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                // Only a release within the touch slop of the down point counts as a tap; drags
                // never reach tap.
                if (Math.hypot(event.getX() - touchPoint.x, event.getY() - touchPoint.y) <= slop) {
                    performClick();
                    tap(event.getX(), event.getY());
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /** Tells the listener of the section under the view's point (x, y), if any. */
    private void tap(float x, float y) {
        PaintingTask shown = task;
        SectionTapListener listener = sectionTapListener;
        if (shown == null || listener == null) {
            return;
        }
        // Inverts the view mapping. Example: scale 0.5, pan (40, 100) and a tap at (240, 300) give
        // the picture point (400, 400).
        float px = (x - panOffset.x) / scale;
        float py = (y - panOffset.y) / scale;
        for (PaintingTask.SectionGroup group : shown.getGroupList()) {
            for (PaintingSection section : sectionsOf(group)) {
                RectF bounds = section.getBounds();
                // The cheap bounds test runs first, so a Region is built only for sections whose
                // box contains the point.
                if (!bounds.contains(px, py)) {
                    continue;
                }
                Region region = new Region();
                // The clip is the bounds rounded outwards, so no edge of the path is cut off.
                region.setPath(section.toPath(), new Region((int) Math.floor(bounds.left), (int) Math.floor(bounds.top),
                        (int) Math.ceil(bounds.right), (int) Math.ceil(bounds.bottom)));
                // The point is truncated to whole pixels. Sections are tried in group order, and
                // the first whose shape contains the point wins.
                if (region.contains((int) px, (int) py)) {
                    listener.onSectionTapped(section);
                    return;
                }
            }
        }
    }

    /** Shows the wave at {@code center} with {@code radius} in {@code color}. */
    public final void showWave(PointF center, float radius, int color) {
        // The centre is copied, so the caller may reuse its PointF afterwards.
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
    public void onBitmapReady() {
        PackRenderer renderer = packRenderer;
        // a change made while the render ran is rendered again
        if (renderer != null && !renderer.isRenderedAt(scale, panOffset.x, panOffset.y)) {
            refreshPreview();
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        PackRenderer renderer = packRenderer;
        Bitmap shown = renderer == null ? null : renderer.renderedBitmap;
        if (shown != null) {
            // Drawn at the view's origin with no matrix, on top of anything the ImageView itself
            // has drawn.
            canvas.drawBitmap(shown, 0F, 0F, null);
        }
        if (waveRadius > 0F) {
            // Drawn after the picture, so the wave covers it.
            canvas.drawCircle(waveCenter.x, waveCenter.y, waveRadius, wavePaint);
        }
    }

    /**
     * Zooms the picture to {@code targetScale} times the scale it opens at, with {@code center} (in
     * {@link #coordSize} units) moved to the middle of the view, over 300 ms; the listener hears the
     * end.
     */
    public final class ZoomAnimator {
        private final float targetScale;
        private final PointF center;
        /** Whether only the eraser may be used on the zoomed picture. */
        public boolean isOnlyAllowEraser;
        public ZoomListener listener;

        public ZoomAnimator(float targetScale, PointF center) {
            this.targetScale = targetScale;
            // Copied, so the caller may change its PointF before start.
            this.center = new PointF(center.x, center.y);
        }

        public void start() {
            final float fit = getInitialScale();
            final float startScale = scale;
            final float startX = panOffset.x;
            final float startY = panOffset.y;
            // Example: a targetScale of 2 with a fit of 0.5 ends at a scale of 1.
            final float endScale = targetScale * fit;
            // the centre in the picture's units ends in the middle of the view
            final float endX = getWidth() / 2F - center.x / fit * endScale;
            final float endY = getHeight() / 2F - center.y / fit * endScale;
            ValueAnimator animator = ValueAnimator.ofFloat(0F, 1F);
            animator.setDuration(300L);
            animator.addUpdateListener(animation -> {
                float f = (Float) animation.getAnimatedValue();
                // Scale and pan are interpolated linearly together, and every frame asks the
                // renderer for a fresh render.
                scale = startScale + (endScale - startScale) * f;
                panOffset.set(startX + (endX - startX) * f, startY + (endY - startY) * f);
                refreshPreview();
            });
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // ValueAnimator also calls onAnimationEnd after a cancel, so the listener is
                    // told in that case too.
                    if (listener != null) {
                        listener.onZoomEnd();
                    }
                }
            });
            animator.start();
        }
    }

    /** Shows the whole picture at {@code scale}, centred. */
    public final void resetScale(float scale) {
        this.scale = scale;
        PaintingTask shown = task;
        if (shown != null) {
            // Example: a 1080 × 1920 view and a 2048 px square picture at 0.527 give about (0,
            // 420), which centres the picture vertically.
            panOffset.set((getWidth() - shown.getWidth() * scale) / 2F, (getHeight() - shown.getHeight() * scale) / 2F);
        } else {
            panOffset.set(0F, 0F);
        }
        refreshPreview();
    }

    /** Renders the shown part of the picture again, at the current zoom and pan (ViewActionRunnable kind 14). */
    public final void refreshPreview() {
        // run() is called directly, so the request is made on the calling thread rather than
        // posted.
        new ViewActionRunnable(this, 14).run();
    }
}
