package com.ixvonix.lib;

/**
 * Builds a primitive array of unknown final size: grows its buffer on demand and yields an array
 * trimmed to the elements written.
 */
public abstract class ArrayBuilder<Array> {
    /** The number of elements written so far. */
    public abstract int getPosition();

    /** Grows the buffer to hold at least requiredCapacity elements. */
    public abstract void ensureCapacity(int requiredCapacity);

    /** The elements written, in an array of exactly that size. */
    public abstract Object build();
}
