/*
 * A holder for Item, which wraps a Runnable so it can be queued and later run by process.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;

/**
 * Work put aside to run later on a handler: each {@link Item} holds one action, run when the item
 * is processed.
 */
public final class PendingWork {

    private PendingWork() {
    }

    public static final class Item {
        @NotNull
        public final Runnable action;

        public Item(@NotNull Runnable action) {
            this.action = action;
        }

        /** Runs the item's action. */
        public static void process(@NotNull Item item) {
            // Runs on the calling thread, and an exception from the action reaches the caller of
            // process.
            item.action.run();
        }
    }
}
