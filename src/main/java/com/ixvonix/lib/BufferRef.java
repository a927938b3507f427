/*
 * One mutable field that stays null until a buffer is assigned.
 */
package com.ixvonix.lib;

/**
 * A reference to a buffer held for one allocation context.
 */
public final class BufferRef {
    public Object buffer;
}
