/*
 * Defines an immutable metrics record of action, category, name, timestamp and value, whose
 * concrete class AutoValue generates.
 */
package com.ixvonix.lib;

import androidx.annotation.NonNull;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class MetricsEvent {
    public static final int VERSION = 0;

    @AutoValue.Builder
    public static abstract class Builder {
    }

    static {
        // Runs once when the class loads and applies the encoder configuration to a fresh JSON
        // encoder builder, which is not kept afterward.
        JsonEncoderBuilder encoderBuilder = new JsonEncoderBuilder();
        MetricsEventEncoder.CONFIG.configure(encoderBuilder);
    }

    @NonNull
    public abstract String action();

    @NonNull
    public abstract String category();

    @NonNull
    public abstract String name();

    public abstract long timestamp();

    @NonNull
    public abstract String value();
}
