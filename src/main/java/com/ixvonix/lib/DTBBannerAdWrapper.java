/*
 * Pairs an optional banner listener with a mutable slot id. The listener goes to BaseAdListener's
 * constructor and is returned again from getAdListener. The slot id starts as passed and changes
 * only through setSlotId, and either value may be null.
 */
package com.ixvonix.lib;

import com.amazon.device.ads.DTBAdBannerListener;
import com.amazon.device.ads.DTBAdListener;

import org.jetbrains.annotations.Nullable;

public final class DTBBannerAdWrapper extends BaseAdListener implements DTBAdBannerListener {
    @Nullable
    public final DTBAdBannerListener bannerListener;

    @Nullable
    public String slotId;

    public DTBBannerAdWrapper(@Nullable String slotId, @Nullable DTBAdBannerListener bannerListener) {
        super(bannerListener);
        this.slotId = slotId;
        this.bannerListener = bannerListener;
    }

    @Nullable
    @Override
    public final String getSlotId() {
        return this.slotId;
    }

    @Override
    public final void setSlotId(@Nullable String slotId) {
        this.slotId = slotId;
    }

    /**
     * Returns the same banner listener object the superclass received, and null if none was given.
     */
    @Override
    public final DTBAdListener getAdListener() {
        return this.bannerListener;
    }
}
