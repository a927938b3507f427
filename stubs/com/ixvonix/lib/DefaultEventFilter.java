// Stand-in for the Moloco SDK's default filter of user events (compiled into the app under this
// name).
package com.ixvonix.lib;

public final class DefaultEventFilter {
    public static final DefaultEventFilter INSTANCE = new DefaultEventFilter();

    private DefaultEventFilter() {
    }
}
