// Stand-in for an SDK's component loader (compiled into the app under this name): the callback told
// to release what it holds.
package com.ixvonix.lib;

public final class ComponentLoader {
    private ComponentLoader() {
    }

    public interface Callback {
        void release();
    }
}
