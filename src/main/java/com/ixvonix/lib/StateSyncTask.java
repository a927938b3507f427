/*
 * Bundles what a two-state read needs: the delegate that answers, the handler whose thread
 * receives the results, the callback, and the lock object used for the read.
 */
package com.ixvonix.lib;

import android.os.Handler;

/**
 * Reads two states of a delegate (with true and with false) once no other thread holds the
 * lock, and posts both to the handler (ViewActionRunnable kind 23), which hands them to the
 * callback (StateSyncResult).
 */
public final class StateSyncTask {
    /** Answers the state asked for. */
    public interface Delegate {
        boolean check(boolean flag);
    }

    /** Told both states on the handler's thread. */
    public interface Callback {
        void onStates(boolean first, boolean second);
    }

    public final Object lock = new Object();
    public final Delegate delegate;
    public final Handler handler;
    /**
     * The callback may be null; StateSyncResult then skips the delivery.
     */
    public final Callback callback;

    public StateSyncTask(Delegate delegate, Handler handler, Callback callback) {
        this.delegate = delegate;
        this.handler = handler;
        this.callback = callback;
    }
}
