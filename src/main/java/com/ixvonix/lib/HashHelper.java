/*
 * Static steps for combining field hashes: each adds a value to the running hash and multiplies by
 * the multiplier, and int overflow wraps around.
 */
package com.ixvonix.lib;

/** Steps of a field-by-field hash: the hash so far plus one field's hash, times the multiplier. */
public final class HashHelper {
    private HashHelper() {
    }

    public static int combine(int value, int hash, int multiplier) {
        // For example, combine(5, 3, 31) gives (3 + 5) * 31 = 248.
        return (hash + value) * multiplier;
    }

    public static int hashBoolean(boolean value, int hash, int multiplier) {
        return (hash + Boolean.hashCode(value)) * multiplier;
    }
}
