/*
 * Both fields are final and set once at construction, and neither is checked for null.
 */
package com.ixvonix.lib;

/** One attribute of a {@link TrackedEvent}: a key and its value. */
public final class KeyValuePair {
    public final String key;
    public final String value;

    public KeyValuePair(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
