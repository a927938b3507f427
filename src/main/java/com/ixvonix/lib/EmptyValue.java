/*
 * A singleton marker that callers compare by identity; toString gives its name in logs.
 */
package com.ixvonix.lib;

/** The one value that stands for "nothing here yet". */
public final class EmptyValue {
    public static final EmptyValue INSTANCE = new EmptyValue();

    private EmptyValue() {
    }

    @Override
    public String toString() {
        return "EmptyValue";
    }
}
