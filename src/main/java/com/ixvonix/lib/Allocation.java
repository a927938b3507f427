/*
 * An immutable pair of a backing array and an offset into it; both are fixed at construction.
 */
package com.ixvonix.lib;

/**
 * One block of memory handed out by an allocator.
 */
public final class Allocation {
    public final byte[] data;
    public final int offset;

    public Allocation(byte[] data, int offset) {
        this.data = data;
        this.offset = offset;
    }
}
