// Stand-in for com.smaato.sdk.video.vast.model.Creative of the Smaato SDK: a plain local replacement with only the members the app calls.
package com.smaato.sdk.video.vast.model;

import java.util.ArrayList;
import java.util.List;

public final class Creative {
    public static final class Builder {
        /** Parsed parts handed to this builder, kept in order. */
        public final List<Object> parts = new ArrayList<>();
    }
}
