// Stand-in for Firebase Analytics' table of event names the connector knows.
package com.ixvonix.lib;

import com.google.common.collect.ImmutableSet;

public final class AnalyticsEventNames {
    /**
     * Empty here, so no event name counts as known, unlike Firebase's own table.
     */
    public static final ImmutableSet<String> NAMES = ImmutableSet.of();

    private AnalyticsEventNames() {
    }
}
