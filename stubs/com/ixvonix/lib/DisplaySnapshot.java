// Stand-in for an ad SDK's display reading (compiled into the app under this name).
package com.ixvonix.lib;

/** The display's metrics read at one moment (see {@link DisplaySnapshotReader}). */
public final class DisplaySnapshot {
    public final float density;
    public final int width;
    public final int height;
    public final float xDpi;
    public final float yDpi;
    public final int dpi;

    public DisplaySnapshot(float density, int width, int height, float xDpi, float yDpi, int dpi) {
        this.density = density;
        this.width = width;
        this.height = height;
        this.xDpi = xDpi;
        this.yDpi = yDpi;
        this.dpi = dpi;
    }
}
