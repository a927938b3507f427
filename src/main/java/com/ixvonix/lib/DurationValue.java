/*
 * Wraps a Duration's raw long so that it can be stored or passed wherever an object is needed.
 */
package com.ixvonix.lib;

/** A kotlin.time.Duration held as an object: its raw value, as Kotlin passes a Duration to Java. */
public final class DurationValue {
    public final long rawValue;

    public DurationValue(long rawValue) {
        this.rawValue = rawValue;
    }
}
