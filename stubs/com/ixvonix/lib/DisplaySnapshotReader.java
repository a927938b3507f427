// Stand-in for an ad SDK's display reader (compiled into the app under this name).
package com.ixvonix.lib;

import android.content.Context;
import android.util.DisplayMetrics;

/** Reads the display metrics of the context's resources. */
public final class DisplaySnapshotReader {
    private final Context context;

    public DisplaySnapshotReader(Context context) {
        this.context = context;
    }

    public DisplaySnapshot read() {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new DisplaySnapshot(metrics.density, metrics.widthPixels, metrics.heightPixels,
                metrics.xdpi, metrics.ydpi, metrics.densityDpi);
    }
}
