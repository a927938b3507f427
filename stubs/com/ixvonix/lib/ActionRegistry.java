// Stand-in for the function type that Google's transport runtime retries an upload with (compiled into
// the app under this name).
package com.ixvonix.lib;

public final class ActionRegistry {
    private ActionRegistry() {
    }

    public interface Listener {
        Object apply(Object input);
    }
}
