/*
 * Holds one FrequencyStore, built when the class loads and shared by every caller through this
 * field.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.Nullable;

/** Where the ad frequency counts are kept. */
public final class AdStatsRegistry {
    @Nullable
    public static final FrequencyStore store = new FrequencyStore();

    private AdStatsRegistry() {
    }
}
