/*
 * Feeds one parsed value into a MediaFile.Builder. The setterKind fixed at construction decides
 * which setter receives the value, so one class serves several builder properties.
 */
package com.ixvonix.lib;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.Delivery;
import com.smaato.sdk.video.vast.model.MediaFile;

/** Consumes property values and sets them into the MediaFile builder. */
public final class BuilderSetterConsumer implements Consumer {

    public final int setterKind;
    public final MediaFile.Builder builder;

    public BuilderSetterConsumer(MediaFile.Builder builder, int setterKind) {
        this.setterKind = setterKind;
        this.builder = builder;
    }

    @Override
    public final void accept(Object object) {
        // Kind 0 sets the minimum bitrate from an Integer and kind 1 sets the delivery. Any other
        // kind sets the codec from a String. A value of the wrong type throws ClassCastException.
        switch (setterKind) {
            case 0:
                builder.setMinBitrate((Integer) object);
                break;
            case 1:
                builder.setDelivery((Delivery) object);
                break;
            default:
                builder.setCodec((String) object);
                break;
        }
    }
}
