// Stand-in for the Moloco SDK's default mapping of user events (compiled into the app under this
// name).
package com.ixvonix.lib;

public final class DefaultEventMapper {
    public static final DefaultEventMapper INSTANCE = new DefaultEventMapper();

    private DefaultEventMapper() {
    }
}
