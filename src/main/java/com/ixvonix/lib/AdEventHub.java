/*
 * A static field, so assigning a listener replaces the previous one for every slot.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.Nullable;

/** Holds the one listener that every ad slot reports to; null when nobody listens. */
public final class AdEventHub {
    @Nullable
    public static AdEventListener listener;

    private AdEventHub() {
    }
}
