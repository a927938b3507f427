package com.ixvonix.lib;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A queue built from linked segments, starting with one of capacity 8. _cur always points at the
 * segment in use, and threads move it forward together with compare-and-set, without locks.
 */
public class LockFreeQueue<E> {
    @NotNull
    public static final AtomicReferenceFieldUpdater curUpdater = AtomicReferenceFieldUpdater
            .newUpdater(LockFreeQueue.class, Object.class, "_cur");
    @Nullable
    private volatile Object _cur = new QueueSegment<>(8, false);

    /**
     * Returns false only when the queue is closed.
     */
    public final boolean addLast(@NotNull E element) {
        while(true) {
            QueueSegment<E> t = (QueueSegment<E>)LockFreeQueue.curUpdater.get(this);
            // 0 means stored, 1 means this segment can take no more so move to the next one and
            // retry, 2 means closed.
            int ret = t.tryAddLast(element);
            if (ret == 0) {
                return true;
            }
            if (ret == 1) {
                QueueSegment<E> next = t.next();
                // Retries the swap only while _cur still holds t; if another thread has already
                // moved it on, this thread stops and reloads.
                while (!LockFreeQueue.curUpdater.compareAndSet(this, t, next) && LockFreeQueue.curUpdater.get(this) == t) {}
            } else if (ret == 2) {
                return false;
            }
        }
    }

    /**
     * Advances through segments until the current one reports closed; calling it again returns at
     * once.
     */
    public final void close() {
        while(true) {
            QueueSegment<E> t = (QueueSegment<E>)LockFreeQueue.curUpdater.get(this);
            if (t.isClosed()) {
                return;
            }
            QueueSegment<E> next = t.next();
            while (!LockFreeQueue.curUpdater.compareAndSet(this, t, next) && LockFreeQueue.curUpdater.get(this) == t) {}
        }
    }

    public final int size() {
        QueueSegment t = (QueueSegment)LockFreeQueue.curUpdater.get(this);
        long state = QueueSegment.stateUpdater.get(t);
        // tail index is kept in bits 30..59 of the state, head index in bits 0..29
        return (int) ((state & 0xfffffffc0000000L) >> 30) - (int) ((0x3fffffffL & state) >> 0) & 0x3fffffff;
    }

    @Nullable
    public final E removeFirstOrNull() {
        while(true) {
            QueueSegment<E> t = (QueueSegment<E>)LockFreeQueue.curUpdater.get(this);
            // REMOVED means this segment is used up, so the reader moves on; any other result,
            // including null for an empty queue, is returned as is.
            Object r = t.removeFirst();
            if (r == QueueSegment.REMOVED) {
                QueueSegment<E> next = t.next();
                while (!LockFreeQueue.curUpdater.compareAndSet(this, t, next) && LockFreeQueue.curUpdater.get(this) == t) {}
            } else {
                return (E)r;
            }
        }
    }
}
