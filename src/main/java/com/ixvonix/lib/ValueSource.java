/*
 * The value is typed Object, so callers cast it themselves.
 */
package com.ixvonix.lib;

/** Hands out a value it holds. */
public interface ValueSource {
    Object getValue();
}
