// Stand-in for BidMachine's rendering mappers (compiled into the app under this name): the name of each
// rendering value.
package com.ixvonix.lib;

import io.bidmachine.protobuf.rendering.Rendering;

public final class RenderingMapper {
    private RenderingMapper() {
    }

    public static Object mapCacheType(Rendering.CacheType cacheType) {
        return cacheType.name();
    }

    public static Object mapOrientation(Rendering.Orientation orientation) {
        return orientation.name();
    }

    public static Object forTaskName(Rendering.Phase.Event.Task.TaskName taskName) {
        return taskName.name();
    }
}
