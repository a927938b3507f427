/*
 * Supplies a value on demand, choosing by kind how to use source: kind 0 reads a SourceHolder's
 * value, kinds 1 and 2 hand source to ExoPlayer.Builder helpers, and any other kind hands it to a
 * DefaultMediaSourceFactory helper.
 */
package com.ixvonix.lib;

import com.google.common.base.Supplier;
import io.bidmachine.media3.exoplayer.ExoPlayer;
import io.bidmachine.media3.exoplayer.RenderersFactory;
import io.bidmachine.media3.exoplayer.source.DefaultMediaSourceFactory;
import io.bidmachine.media3.exoplayer.upstream.BandwidthMeter;

public final class SupplierAdapter implements Supplier {
    public final int kind;
    public final Object source;

    public SupplierAdapter(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0:
                return ((SourceHolder) source).value;
            case 1:
                return ExoPlayer.Builder.c((BandwidthMeter) source);
            case 2:
                return ExoPlayer.Builder.h((RenderersFactory) source);
        }
        // Reached for every kind outside 0 to 2, such as 3 or -1, so source must then be a Class.
        return DefaultMediaSourceFactory.a.d((Class) source);
    }
}
