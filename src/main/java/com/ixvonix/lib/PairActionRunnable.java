/*
 * Defers a call on two stored objects. When run, first is run as a Runnable, and then second, a
 * TaskCallback, is told the task is done. Every kind value reaches the one branch, so kind never
 * changes what happens.
 */
package com.ixvonix.lib;

/** Runs one deferred call on a pair of objects, chosen by kind. */
public final class PairActionRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public PairActionRunnable(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (kind) {
            default:
                // 8: runs the task, then tells its callback, also when the task threw.
                try {
                    ((Runnable) first).run();
                } finally {
                    ((TaskCallbacks.TaskCallback) second).onTaskDone();
                }
        }
    }
}
