// Stand-in for an ad SDK's screen-info value (compiled into the app under this name).
package com.ixvonix.lib;

/** The screen's density, size in px, and dots per inch. */
public final class ScreenMetrics {
    public final float density;
    public final int width;
    public final int height;
    public final float xDpi;
    public final float yDpi;
    public final int dpi;

    public ScreenMetrics(float density, int width, int height, float xDpi, float yDpi, int dpi) {
        this.density = density;
        this.width = width;
        this.height = height;
        this.xDpi = xDpi;
        this.yDpi = yDpi;
        this.dpi = dpi;
    }
}
