/*
 * A Callable, meant for an executor, that renders one bitmap from a PackRenderer at a fixed scale,
 * pan and view size, and marks the renderer as busy meanwhile.
 */
package com.ixvonix.lib;

import android.graphics.Bitmap;

import java.util.concurrent.Callable;

/** One render of a {@link PackRenderer}: at the given zoom and pan, in a view of the given size. */
public final class RenderBitmapCallable implements Callable<Bitmap> {
    private final PackRenderer renderer;
    private final float scale;
    private final float x;
    private final int width;
    private final float y;
    private final int height;

    public RenderBitmapCallable(PackRenderer renderer, float scale, float x, int width, float y, int height) {
        this.renderer = renderer;
        this.scale = scale;
        this.x = x;
        this.width = width;
        this.y = y;
        this.height = height;
    }

    @Override
    public Bitmap call() {
        // The flag is raised before the render and lowered in finally, so it falls back to false
        // even when render throws.
        renderer.isRendering = true;
        try {
            // Arguments go in the constructor's order: scale, x, width, y, height.
            return renderer.render(scale, x, width, y, height);
        } finally {
            renderer.isRendering = false;
        }
    }
}
