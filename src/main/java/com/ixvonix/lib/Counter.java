package com.ixvonix.lib;

import java.io.Serializable;

/**
 * Mutable serializable holder for an int; toString prints just the number.
 */
public final class Counter implements Serializable {
    public int count;

    @Override // java.lang.Object
    public final String toString() {
        return String.valueOf(this.count);
    }
}
