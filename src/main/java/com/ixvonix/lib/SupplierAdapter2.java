/*
 * Supplier whose result depends on kind: 0 creates a new MediaSource.Factory from a stored class
 * on every get, 1 forwards a SimpleBasePlayer state to a static method, and any other kind
 * forwards an ExoPlayerImplInternal to a static method of that class.
 */
package com.ixvonix.lib;

import com.google.common.base.Supplier;
import io.bidmachine.media3.common.SimpleBasePlayer;
import io.bidmachine.media3.exoplayer.ExoPlayerImplInternal;
import io.bidmachine.media3.exoplayer.source.MediaSource;

public final class SupplierAdapter2 implements Supplier {
    public final int kind;
    public final Object source;

    public SupplierAdapter2(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                Class cls = (Class) this.source;
                try {
                    // Requires a public no-argument constructor; any reflective or constructor
                    // failure is rethrown as IllegalStateException wrapping the cause.
                    return (MediaSource.Factory) cls.getConstructor().newInstance();
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
            case 1:
                return SimpleBasePlayer.V((SimpleBasePlayer.State) this.source);
            default:
                return ExoPlayerImplInternal.b((ExoPlayerImplInternal) this.source);
        }
    }
}
