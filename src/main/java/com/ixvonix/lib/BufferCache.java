/*
 * Wraps a fixed-length array of slots whose entries can be read and swapped atomically.
 */
package com.ixvonix.lib;

import java.util.concurrent.atomic.AtomicReferenceArray;

/**
 * Buffers handed back after use, kept for the next user by slot.
 */
public final class BufferCache {
    public final AtomicReferenceArray<Object> slots;

    public BufferCache(int slotCount) {
        // Every slot starts out null.
        this.slots = new AtomicReferenceArray<>(slotCount);
    }
}
