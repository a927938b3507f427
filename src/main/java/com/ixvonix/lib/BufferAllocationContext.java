/*
 * Holds the per-use buffers taken from a shared BufferCache, along with an allocation tag and a
 * tracking flag. requireUnallocated guards each allocation slot, and releaseBuffer returns a byte
 * buffer to the cache's first slot.
 */
package com.ixvonix.lib;

public final class BufferAllocationContext {
    public final BufferCache bufferCache;
    public final Object allocationTag;
    public final boolean trackAllocation;
    public byte[] byteBuffer;
    public byte[] secondByteBuffer;
    public char[] charBuffer;
    public char[] secondCharBuffer;
    public BufferRef bufferRef;

    public BufferAllocationContext(final BufferCache bufCache, final Object allocTag, final boolean trackAllocation) {
        this.bufferCache = bufCache;
        this.allocationTag = allocTag;
        this.trackAllocation = trackAllocation;
    }

    /**
     * Throws when the slot already holds a buffer, so a repeated allocation fails instead of
     * overwriting it.
     */
    public static void requireUnallocated(Object buffer) {
        if (buffer != null) {
            throw new IllegalStateException("Trying to call same allocXxx() method second time");
        }
    }

    public final void releaseBuffer(byte[] buf) {
        // The same array is accepted, and so is a different one at least as long as the buffer
        // handed out.
        if (buf != this.byteBuffer && buf.length < this.byteBuffer.length) {
            throw new IllegalArgumentException("Trying to release buffer smaller than original");
        } else {
            this.byteBuffer = null;
            this.bufferCache.slots.set(0, buf);
        }
    }
}
