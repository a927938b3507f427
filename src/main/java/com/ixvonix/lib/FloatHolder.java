/*
 * A serializable float box that starts at 0; toString prints the value, so 1.5f gives "1.5".
 */
package com.ixvonix.lib;

import java.io.Serializable;

/**
 * Mutable float box. toString gives the value.
 */
public final class FloatHolder implements Serializable {
    public float value;

    @Override
    public final String toString() {
        return String.valueOf(this.value);
    }
}
