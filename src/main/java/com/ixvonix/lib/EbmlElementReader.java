/*
 * Holds the working state of an element reader: output handler, pending state and length,
 * timestamp, eight-byte scratch buffer, a stack of open elements and a variable-length integer
 * decoder.
 */
package com.ixvonix.lib;

import java.util.ArrayDeque;

public final class EbmlElementReader implements ElementReader {
    public ElementHandler output;
    public int pendingState;
    public int pendingLength;
    public long timestamp;
    public final byte[] scratch = new byte[8];
    public final ArrayDeque<ElementInfo> elementStack = new ArrayDeque<>();
    public final VarIntDecoder buffer = new VarIntDecoder();

    /**
     * Immutable id and declared data size of one element on the stack.
     */
    public static final class ElementInfo {
        public final int elementId;
        public final long dataSize;

        public ElementInfo(int elementId, long dataSize) {
            this.elementId = elementId;
            this.dataSize = dataSize;
        }
    }
}
