/*
 * Guava Supplier that builds or reads a value on each get call, chosen by type: 0 passes a
 * MediaSource.Factory and 1 passes a LoadControl to ExoPlayer.Builder.
 */
package com.ixvonix.lib;

import com.google.common.base.Supplier;
import io.bidmachine.media3.exoplayer.ExoPlayer;
import io.bidmachine.media3.exoplayer.LoadControl;
import io.bidmachine.media3.exoplayer.source.MediaSource;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ExoPlayerSupplier implements Supplier {
    public final int type;
    public final Object source;

    public ExoPlayerSupplier(Object source, int type) {
        this.type = type;
        this.source = source;
    }

    @Override
    public final Object get() {
        switch (type) {
            case 0:
                return ExoPlayer.Builder.i((MediaSource.Factory) source);
            case 1:
                return ExoPlayer.Builder.o((LoadControl) source);
            default:
                // Every type other than 0 or 1 lands here, so source must be an AtomicBoolean, and
                // its current value is returned boxed at each call.
                return ((AtomicBoolean) source).get();
        }
    }
}
