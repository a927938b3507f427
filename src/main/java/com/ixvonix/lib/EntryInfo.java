package com.ixvonix.lib;

/**
 * An entry's two texts and its two flags.
 */
public final class EntryInfo {
    public final String name;
    public final String value;
    public final boolean enabled;
    public final boolean shown;

    public EntryInfo(String name, String value, boolean enabled, boolean shown) {
        this.name = name;
        this.value = value;
        this.enabled = enabled;
        this.shown = shown;
    }
}
