/*
 * Holds a named event with its listener, a timestamp and a bounded list of key-value attributes.
 */
package com.ixvonix.lib;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public final class TrackedEvent {

    @NotNull
    public static final Companion2 Companion = new Companion2();

    @NotNull
    public final ArrayList attributes;

    @NotNull
    public final EventSink listener;

    @NotNull
    public final String name;
    /**
     * The constructor leaves this unset, so it reads 0 until assigned.
     */
    public long timestamp;

    public static final class Companion2 {
    }

    public TrackedEvent(String name, EventSink listener) {
        this.listener = listener;
        this.attributes = new ArrayList<>();
        this.name = name;
    }

    @NotNull
    public final void addAttribute(@NotNull String key, @NotNull String value) {
        NullChecks.checkNotNull(value, "value");
        // Extra attributes are dropped silently: an eleventh pair, or a 51-character key or value,
        // adds nothing and raises no error.
        if (this.attributes.size() < 10 && key.length() <= 50 && value.length() <= 50) {
            this.attributes.add(new KeyValuePair(key, value));
        }
    }
}
