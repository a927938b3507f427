/*
 * Holds only the Listener interface; the private constructor means Reporter itself is never
 * instantiated.
 */
package com.ixvonix.lib;

/** The source of a module list load: applies the stored states, then reports through the callback. */
public final class Reporter {
    private Reporter() {
    }

    public interface Listener {
        void applyExecuteStatuses(ModuleLoader.Callback it);
    }
}
