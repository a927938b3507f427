// Stand-in for com.smaato.sdk.core.util.Threads of the Smaato SDK: a plain local replacement with only the members the app calls.
package com.smaato.sdk.core.util;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import com.smaato.sdk.core.util.fi.Supplier;

public final class Threads {
    private Threads() {
    }

    /** Stores the supplier's value, then marks the work done and wakes a waiting caller. */
    public static void a(AtomicReference ref, Supplier supplier, AtomicBoolean done) {
        ref.set(supplier.get());
        b(null, done);
    }

    /** Runs the task, then marks the work done and wakes a waiting caller. */
    public static void b(Runnable task, AtomicBoolean done) {
        if (task != null) {
            task.run();
        }
        synchronized (done) {
            done.set(true);
            done.notifyAll();
        }
    }

    /** Same as b: runs the task and signals completion. */
    public static void c(Runnable task, AtomicBoolean done) {
        b(task, done);
    }
}
