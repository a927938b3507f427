package com.ixvonix.lib;

/**
 * Hands out blocks of memory and keeps released ones for reuse.
 */
public interface Allocator {
    /** Drops kept blocks that are no longer needed. */
    void trim();
}
