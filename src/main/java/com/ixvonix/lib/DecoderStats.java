/*
 * Plain mutable counters with no methods. They start at 0, and callers update the fields directly.
 */
package com.ixvonix.lib;

/**
 * Counts of a decoder's work: buffers decoded, rendered and dropped.
 */
public final class DecoderStats {
    public int decodedBufferCount;
    public int renderedOutputBufferCount;
    public int droppedBufferCount;
}
