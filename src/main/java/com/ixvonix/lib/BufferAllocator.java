/*
 * Allocator with a pool array of 100 Allocation slots, a 65536-byte allocation size and reuse
 * allowed. trim clears pooled slots beyond what the current allocation count still needs.
 */
package com.ixvonix.lib;

import java.util.Arrays;

public final class BufferAllocator implements Allocator {
    public final int allocationSize;
    public final boolean allowsReuse;
    public int allocatedCount;
    public int availableCount;
    public int length;
    public Allocation[] pool;

    public BufferAllocator() {
        allowsReuse = true;
        allocationSize = 65536;
        length = 0;
        pool = new Allocation[100];
    }

    // Clears pooled entries beyond the number still needed.
    public final synchronized void trim() {
        int i = this.allocatedCount;
        int i2 = this.allocationSize;
        int i3 = DeviceUtils.SDK_INT;
        // The target is the allocated count rounded up to whole allocations, minus availableCount,
        // floored at 0. For example, 70000 gives (70000+65535)/65536 = 2, and minus 1 that leaves
        // 1.
        int max = Math.max(0, ((i + i2) - 1) / i2 - this.availableCount);
        int i4 = this.length;
        // There is nothing to clear when the target already covers every pooled entry.
        if (max >= i4) {
            return;
        }
        Arrays.fill(this.pool, max, i4, (Object) null);
        this.length = max;
    }
}
