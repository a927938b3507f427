// Stand-in for an SDK's value mapping (compiled into the app under this name).
package com.ixvonix.lib;

public interface ValueTransformer {
    Object apply(Object value);
}
