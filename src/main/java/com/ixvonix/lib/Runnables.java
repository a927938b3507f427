/*
 * Supplies one shared no-op Runnable, EMPTY, for callers that need a Runnable which does nothing.
 */
package com.ixvonix.lib;

public final class Runnables {

    public static final EmptyRunnable EMPTY = new EmptyRunnable();

    /** A runnable that does nothing. */
    public static final class EmptyRunnable implements Runnable {
        @Override
        public final void run() {
        }

        @Override
        public final String toString() {
            return "EmptyRunnable";
        }
    }
}
