/*
 * Immutable: all three fields are final and set once by the constructor, which accepts a null
 * value without checking.
 */
package com.ixvonix.lib;

/**
 * One setting: whether it is on, its value, and its interval in seconds.
 */
public final class SettingsEntry {
    public final boolean enabled;
    public final String value;
    public final int interval;

    public SettingsEntry(boolean enabled, String value, int interval) {
        this.enabled = enabled;
        this.value = value;
        this.interval = interval;
    }
}
