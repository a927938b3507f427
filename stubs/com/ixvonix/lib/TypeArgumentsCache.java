// Stand-in for kotlinx.serialization's internal per-class cache entry (compiled into the app under
// this name): the results computed for each list of type arguments.
package com.ixvonix.lib;

import java.util.concurrent.ConcurrentHashMap;

public final class TypeArgumentsCache {
    public final ConcurrentHashMap serializers = new ConcurrentHashMap();
}
