// Stand-in for com.smaato.sdk.video.vast.model.Companion of the Smaato SDK: a plain local replacement with only the members the app calls.
package com.smaato.sdk.video.vast.model;

import java.util.ArrayList;
import java.util.List;

public final class Companion {
    public static final class Builder {
        /** Parsed parts handed to this builder, kept in order. */
        public final List<Object> parts = new ArrayList<>();

        public String id;
        public Float pxRatio;
        public Float assetWidth;
        public List trackingEvents;

        public Builder setId(String id) {
            this.id = id;
            return this;
        }

        public Builder setPxRatio(Float pxRatio) {
            this.pxRatio = pxRatio;
            return this;
        }

        public Builder setAssetWidth(Float assetWidth) {
            this.assetWidth = assetWidth;
            return this;
        }

        public Builder setTrackingEvents(List trackingEvents) {
            this.trackingEvents = trackingEvents;
            return this;
        }
    }
}
