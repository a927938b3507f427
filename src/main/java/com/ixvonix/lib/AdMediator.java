/*
 * Only holds the LoadListener interface; its private constructor means the class itself is never
 * built.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.Nullable;

/** Callbacks of an ad slot's load. */
public final class AdMediator {
    private AdMediator() {
    }

    /** Told when a load fails and the slot does not retry. */
    public interface LoadListener {
        void onLoadFailed(@Nullable String error);
    }
}
