/*
 * Callers get a fresh answer from each call and branch on its subclass; the result is declared
 * non-null, so there is no third case to handle.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;

/**
 * Tells whether the device's advertising id can be used, and the id when it can.
 */
public interface AdvertisingIdSource {
    @NotNull
    AdvertisingIdState getAdvertisingIdState();
}
