/*
 * Wraps a chain of LockFreeTaskQueueCore segments into a lock-free FIFO queue. The current segment
 * sits in _cur. When an add, remove or close finds it frozen, the caller moves _cur to the
 * segment's successor and retries, so each operation loops until it completes on a segment that is
 * not frozen.
 */
package com.ixvonix.lib;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlinx.coroutines.internal.LockFreeTaskQueueCore;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class LockFreeQueue<E> {
    @NotNull
    public static final AtomicReferenceFieldUpdater curUpdater = AtomicReferenceFieldUpdater
            .newUpdater(LockFreeQueue.class, Object.class, "_cur");
    /**
     * Starts with an eight-slot segment built for multiple consumers; later segments come from
     * next().
     */
    @Nullable
    private volatile Object _cur = new LockFreeTaskQueueCore<>(8, false);

    public final boolean addLast(@NotNull E element) {
        while(true) {
            LockFreeTaskQueueCore<E> t = (LockFreeTaskQueueCore<E>)LockFreeQueue.curUpdater.get(this);
            int ret = t.addLast(element);
            // Result 0 means the element was added. 1 means the segment is frozen, so _cur moves
            // on and the add retries. 2 means the queue is closed, and the element is rejected.
            if (ret == 0) {
                return true;
            }
            if (ret == 1) {
                LockFreeTaskQueueCore<E> next = t.next();
                // Spins until this thread swings _cur from t to next, or sees that another thread
                // already moved it.
                while (!LockFreeQueue.curUpdater.compareAndSet(this, t, next) && LockFreeQueue.curUpdater.get(this) == t) {}
            } else if (ret == 2) {
                return false;
            }
        }
    }

    /**
     * Closes the current segment; when it is frozen (being moved to the next one), moves on and
     * closes the next. Calling it again returns at once.
     */
    public final void close() {
        while(true) {
            LockFreeTaskQueueCore<E> t = (LockFreeTaskQueueCore<E>)LockFreeQueue.curUpdater.get(this);
            if (t.close()) {
                return;
            }
            LockFreeTaskQueueCore<E> next = t.next();
            while (!LockFreeQueue.curUpdater.compareAndSet(this, t, next) && LockFreeQueue.curUpdater.get(this) == t) {}
        }
    }

    /**
     * Counts only the current segment, so under concurrent use the value is a snapshot that may
     * already be stale.
     */
    public final int size() {
        LockFreeTaskQueueCore t = (LockFreeTaskQueueCore)LockFreeQueue.curUpdater.get(this);
        // The segment's state (tail index in bits 30..59, head in bits 0..29) is private to it.
        return t.getSize();
    }

    @Nullable
    public final E removeFirstOrNull() {
        while(true) {
            LockFreeTaskQueueCore<E> t = (LockFreeTaskQueueCore<E>)LockFreeQueue.curUpdater.get(this);
            Object r = t.removeFirstOrNull();
            // A frozen segment sends the caller on to the next one; any other result is returned,
            // which is null when the queue is empty.
            if (r == LockFreeTaskQueueCore.REMOVE_FROZEN) {
                LockFreeTaskQueueCore<E> next = t.next();
                while (!LockFreeQueue.curUpdater.compareAndSet(this, t, next) && LockFreeQueue.curUpdater.get(this) == t) {}
            } else {
                return (E)r;
            }
        }
    }
}
