/*
 * Adapts one setter of a VAST Companion.Builder to a Consumer, so each value handed to accept is
 * written into the builder field chosen at construction.
 */
package com.ixvonix.lib;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.Companion;

import java.util.List;

public final class CompanionBuilderSetter implements Consumer {
    public final Companion.Builder builder;
    public final int setterIndex;

    public CompanionBuilderSetter(Companion.Builder builder, int i) {
        this.setterIndex = i;
        this.builder = builder;
    }

    @Override // com.smaato.sdk.core.util.fi.Consumer
    public final void accept(Object obj) {
        // Index 0 sets the id from a String, 1 the pixel ratio and 2 the asset width from Floats,
        // and every other index the tracking events from a List; a value of the wrong class throws
        // ClassCastException.
        int i = this.setterIndex;
        if (i == 0) {
            this.builder.setId((String) obj);
        } else if (i == 1) {
            this.builder.setPxRatio((Float) obj);
        } else if (i == 2) {
            this.builder.setAssetWidth((Float) obj);
        } else {
            this.builder.setTrackingEvents((List) obj);
        }
    }
}
