// Stand-in for com.smaato.sdk.video.vast.model.MediaFile of the Smaato SDK: a plain local replacement with only the members the app calls.
package com.smaato.sdk.video.vast.model;

import java.util.ArrayList;
import java.util.List;

public final class MediaFile {
    public static final class Builder {
        /** Parsed parts handed to this builder, kept in order. */
        public final List<Object> parts = new ArrayList<>();

        public Integer minBitrate;
        public Delivery delivery;
        public String codec;

        public Builder setMinBitrate(Integer minBitrate) {
            this.minBitrate = minBitrate;
            return this;
        }

        public Builder setDelivery(Delivery delivery) {
            this.delivery = delivery;
            return this;
        }

        public Builder setCodec(String codec) {
            this.codec = codec;
            return this;
        }
    }
}
