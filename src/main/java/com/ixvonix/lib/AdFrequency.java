/*
 * An immutable holder of one placement id, which may be null; it does no counting itself.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.Nullable;

/** The placement whose shows are counted for the ad frequency rules ("AdSystemShowFrequency<placement>"). */
public final class AdFrequency {
    @Nullable
    public final String placementId;

    public AdFrequency(@Nullable String placementId) {
        this.placementId = placementId;
    }
}
