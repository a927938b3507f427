/*
 * A namespace for the load callback. The private constructor prevents instances.
 */
package com.ixvonix.lib;

/** Loads a picture before it opens; its callback hears that the picture is loaded. */
public final class TaskLoader {
    private TaskLoader() {
    }

    /** Told that the picture has loaded. */
    public abstract static class Callback {
        public abstract void onLoaded();
    }
}
