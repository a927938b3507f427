package com.ixvonix.lib;

import java.io.Serializable;

/**
 * Mutable serializable holder for an int; toString prints just the number.
 */
public final class Counter implements Serializable {
    public int count;

    /** The count under the name Kotlin callers use (value). */
    public final int getValue() {
        return this.count;
    }

    public final void setValue(int value) {
        this.count = value;
    }

    @Override // java.lang.Object
    public final String toString() {
        return String.valueOf(this.count);
    }
}
