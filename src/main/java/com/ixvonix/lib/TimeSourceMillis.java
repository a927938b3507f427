/*
 * Zero-argument function reference to System.currentTimeMillis, usable as a ResultProvider.
 */
package com.ixvonix.lib;

import kotlin.jvm.internal.FunctionReferenceImpl;

public final class TimeSourceMillis extends FunctionReferenceImpl implements ResultProvider {
    public static final TimeSourceMillis INSTANCE = new TimeSourceMillis();

    public TimeSourceMillis() {
        super(0, System.class, "currentTimeMillis", "currentTimeMillis()J", 0);
    }

    @Override
    public final Object invoke() {
        // Each call reads the clock afresh and returns the value boxed as a Long.
        return Long.valueOf(System.currentTimeMillis());
    }
}
