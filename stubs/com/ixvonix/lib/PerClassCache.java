// Stand-in for kotlinx.serialization's internal ClassValue-backed cache (compiled into the app under
// this name): one TypeArgumentsCache per class, made on first use.
package com.ixvonix.lib;

public final class PerClassCache extends ClassValue<TypeArgumentsCache> {
    @Override
    protected TypeArgumentsCache computeValue(Class<?> type) {
        return new TypeArgumentsCache();
    }
}
