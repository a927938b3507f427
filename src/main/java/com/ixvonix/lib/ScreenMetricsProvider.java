/*
 * On each invoke, builds a ScreenMetrics by reading a new DisplaySnapshot through the stored
 * context and copying its density, width, height, x and y dpi, and dpi. Nothing is cached, so
 * every call reads again.
 */
package com.ixvonix.lib;

import android.content.Context;

import org.jetbrains.annotations.NotNull;

public final class ScreenMetricsProvider implements ScreenMetricsSource {

    @NotNull
    public final Context context;

    public ScreenMetricsProvider(@NotNull Context context) {
        this.context = context;
    }

    @Override
    @NotNull
    public final ScreenMetrics invoke() {
        Context context = this.context;
        KotlinChecks.checkNotNullParameter(context, "context");
        DisplaySnapshot snapshot = new DisplaySnapshotReader(context).read();
        return new ScreenMetrics(snapshot.density, snapshot.width, snapshot.height, snapshot.xDpi, snapshot.yDpi, snapshot.dpi);
    }
}
