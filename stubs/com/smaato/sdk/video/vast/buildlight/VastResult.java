// Stand-in for com.smaato.sdk.video.vast.buildlight.VastResult of the Smaato SDK: a plain local replacement with only the members the app calls.
package com.smaato.sdk.video.vast.buildlight;

import java.util.HashSet;
import java.util.Set;

public final class VastResult {
    public final Object value;
    public final Set<Object> errors;

    public VastResult(Object value, Set<Object> errors) {
        this.value = value;
        this.errors = errors;
    }

    public static final class Builder {
        public Object value;
        public final Set<Object> errors = new HashSet<>();

        public VastResult build() {
            return new VastResult(value, new HashSet<>(errors));
        }
    }
}
