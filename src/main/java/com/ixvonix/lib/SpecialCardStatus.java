/*
 * A process-wide flag that is false at each process start; volatile makes a write on one thread
 * visible to readers on others.
 */
package com.ixvonix.lib;

/**
 * Whether the user has tapped the special card of the daily page in this process; once set, the
 * page stops drawing attention to it.
 */
public final class SpecialCardStatus {
    private static volatile boolean enabled;

    private SpecialCardStatus() {
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static void setEnabled(boolean value) {
        enabled = value;
    }
}
