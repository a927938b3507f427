/*
 * Keeps one source picture and renders a viewport of it on demand: render records the picture,
 * scale and pan it used, isRenderedAt compares them so a caller can skip a repeat render, and
 * isReady guards against a missing or recycled picture. The section-drawing fields are public and
 * filled by the drawing code. Fields read across threads are volatile, and the region cache is a
 * ConcurrentHashMap.
 */
package com.ixvonix.lib;

import android.graphics.Bitmap;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import com.norsalix.art.model.PaintingTask;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import io.reactivex.disposables.Disposable;

/**
 * Renders the part of a painting task's picture that its view shows: the picture zoomed by the
 * view's scale and moved by its pan offset, into a bitmap of the view's size. A render runs off
 * the main thread (RenderBitmapCallable); the listener is told when its bitmap is ready. It also
 * holds what drawing painted sections into the painted layer takes (SectionDrawTask, whose packs
 * PackCanvasObserver draws).
 */
public final class PackRenderer {
    /** Told when a rendered bitmap is ready. */
    public interface Listener {
        void onBitmapReady();
    }

    /**
     * Told of each section drawn (prepared true), of the end of a run (section null) and of a
     * failure (prepared false, section null).
     */
    public interface PackCallback {
        void onResult(boolean prepared, PaintingSection section);
    }

    /**
     * One step of drawing sections (SectionDrawTask): the section and, for a section that is
     * filled, its bounds, its outline moved to the bounds' top-left corner and the paint that
     * fills it; a pack without them only marks the section done.
     */
    public static final class Pack {
        public final PaintingSection section;
        public final RectF bounds;
        public final Path path;
        public final Paint paint;

        public Pack(PaintingSection section, RectF bounds, Path path, Paint paint) {
            this.section = section;
            this.bounds = bounds;
            this.path = path;
            this.paint = paint;
        }

        /** Fills the outline at its bounds' place. */
        public void draw(Canvas canvas) {
            // A pack lacking any of the three only marks its section, so drawing it does nothing.
            if (bounds == null || path == null || paint == null) {
                return;
            }
            // Save and restore bracket the translate, so the offset does not carry into the next
            // pack.
            canvas.save();
            // The outline is stored relative to its bounds' corner; e.g. bounds at (40, 25) put a
            // path point (3, 4) at (43, 29).
            canvas.translate(bounds.left, bounds.top);
            canvas.drawPath(path, paint);
            canvas.restore();
        }
    }

    /** The picture being painted: its sections are executed as they are drawn. */
    public PaintingTask painting;
    /** Reads regions of the coloured picture, whose pixels fill the sections. */
    public BitmapRegionDecoder regionDecoder;
    /** Regions read ahead, by section; each is taken out when its section is drawn. */
    public final Map<PaintingSection, Bitmap> bitmapCache = new ConcurrentHashMap<>();
    /** The painted layer that sections are drawn into, and the canvas on it. */
    public Bitmap target;
    public Canvas canvas;

    /** Set while a render runs, so that at most one runs at a time. */
    public volatile boolean isRendering;
    /** The subscription of the last render, disposed when a new one starts. */
    public Disposable renderDisposable;
    /** The listener, held weakly so that the renderer does not keep its view alive. */
    public Reference<Listener> listenerRef;
    /** The last rendered bitmap. */
    public volatile Bitmap renderedBitmap;

    private volatile Bitmap picture;
    /** What the last render drew: the picture, at which scale and pan. */
    private volatile Bitmap renderedPicture;
    private volatile float renderedScale, renderedX, renderedY;

    public void setPicture(Bitmap picture) {
        this.picture = picture;
    }

    public void setListener(Listener listener) {
        // A null listener clears the reference instead of wrapping null.
        this.listenerRef = listener == null ? null : new WeakReference<>(listener);
    }

    /** Whether the coloured picture has the painted picture's own size, so its regions fit as read. */
    public boolean isFullSize() {
        // Each field is read once into a local, so a concurrent change cannot swap it between the
        // null check and the size calls.
        BitmapRegionDecoder decoder = regionDecoder;
        PaintingTask task = painting;
        // Width and height must both match exactly; e.g. a 1024 by 1024 decoder over a 2048 by
        // 2048 task answers false.
        return decoder != null && task != null && decoder.getWidth() == task.getWidth() && decoder.getHeight() == task.getHeight();
    }

    /** Whether the last render drew the picture as it is now, at this scale and pan. */
    public boolean isRenderedAt(float scale, float x, float y) {
        // The picture is compared by identity, so a new bitmap with the same pixels still counts
        // as a change; floats are compared exactly.
        return renderedPicture == picture && renderedScale == scale && renderedX == x && renderedY == y;
    }

    /** Whether there is a picture to render. */
    public boolean isReady() {
        Bitmap source = picture;
        // A recycled bitmap counts as not ready, since drawing it would throw.
        return source != null && !source.isRecycled();
    }

    /**
     * Draws the picture scaled by scale and moved by (x, y) into a width by height bitmap, keeps it
     * as the rendered bitmap and answers it.
     */
    public Bitmap render(float scale, float x, int width, float y, int height) {
        Bitmap source = picture;
        // Picture, scale and pan are recorded first, whether or not there is a picture to draw, so
        // isRenderedAt matches this call either way.
        renderedPicture = source;
        renderedScale = scale;
        renderedX = x;
        renderedY = y;
        // A size below 1 is raised to 1, since createBitmap rejects it; e.g. width 0 and height
        // 300 give a blank 1 by 300 bitmap.
        Bitmap result = Bitmap.createBitmap(Math.max(width, 1), Math.max(height, 1), Bitmap.Config.ARGB_8888);
        if (source != null && !source.isRecycled()) {
            Matrix matrix = new Matrix();
            // Scale comes before the translation, so the pan is in view pixels: a picture point
            // (100, 50) at scale 2 with pan (-30, 10) lands at (170, 110).
            matrix.postScale(scale, scale);
            matrix.postTranslate(x, y);
            new Canvas(result).drawBitmap(source, matrix, new Paint(Paint.FILTER_BITMAP_FLAG));
        }
        renderedBitmap = result;
        return result;
    }
}
