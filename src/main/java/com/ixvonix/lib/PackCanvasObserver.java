/*
 * Subscribes to an RxJava stream of PackRenderer.Pack items. For each pack it draws onto the
 * renderer's canvas, clears the pack paint's shader, runs the pack's section on the renderer's
 * painting, and then reports the outcome to the optional callback. Errors and completion are also
 * reported to that callback, so it hears once per item and once more when the stream ends.
 */
package com.ixvonix.lib;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.norsalix.art.activity.SectionResultCallback;

import org.jetbrains.annotations.NotNull;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public final class PackCanvasObserver implements Observer {
    /** Told about each section, completion and errors; may be null */
    public final PackRenderer.PackCallback callback;
    public final PackRenderer renderer;

    public PackCanvasObserver(SectionResultCallback callback, PackRenderer renderer) {
        this.callback = callback;
        this.renderer = renderer;
    }

    @Override
    public void onSubscribe(@NotNull Disposable d) {
    }

    @Override
    public void onNext(Object o) {
        // Every emitted item must be a Pack; any other type throws ClassCastException here.
        PackRenderer.Pack pack = (PackRenderer.Pack) o;
        // Drawing and section execution happen only while the renderer has a target, but the
        // callback below is still told true even when nothing was drawn.
        if (renderer.target != null) {
            Canvas canvas = renderer.canvas;
            if (canvas != null) {
                pack.draw(canvas);
            }
            // The shader is cleared after drawing so the paint does not keep the last pack's
            // shader for the next draw.
            Paint bitmapPaint = pack.paint;
            if (bitmapPaint != null)
                bitmapPaint.setShader(null);
            renderer.painting.executeSection(pack.section);
        }
        if (callback != null) callback.onResult(true, pack.section);
    }

    @Override
    public void onError(@NotNull Throwable e) {
        // A failure is reported as false with a null section, so the callback cannot tell which
        // pack failed.
        if (callback != null) callback.onResult(false, null);
    }

    @Override
    public void onComplete() {
        // Completion is reported as true with a null section, which sets it apart from the
        // per-item results that carry a section.
        if (callback != null) callback.onResult(true, null);
    }
}
