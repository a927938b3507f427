/*
 * Carries one integer mode, 1 by default, and applies it in three roles: as a consumer it reports
 * a DRM session acquisition with that mode, as a configurator it fills a builder's values from
 * ModeTable for that mode, and as a lazy value it passes the mode to MediaView$h.c.
 */
package com.ixvonix.lib;

import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.util.Consumer;
import io.bidmachine.nativead.view.MediaView$h;
import io.bidmachine.utils.lazy.LazyValue;

public final class ModeHolder implements Consumer, LazyValue, FeatureConfigurator {
    public final int mode;

    public ModeHolder(int mode2) {
        this.mode = mode2;
    }

    @Override
    public void accept(Object obj) {
        int i = this.mode;
        ((DrmSessionEventListener.EventDispatcher) obj).drmSessionAcquired(i);
    }

    @Override
    public void configure(FeatureSpec.Builder builder) {
        int i = this.mode;
        ModeTable table = ModeTable.INSTANCE;
        builder.setValues(CollectionUtils.toList(ModeTable.valuesFor(i)));
    }

    public ModeHolder() {
        this.mode = 1;
    }

    @Override
    public Object get() {
        return MediaView$h.c(this.mode);
    }
}
