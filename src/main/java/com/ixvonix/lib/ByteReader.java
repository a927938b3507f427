/*
 * Declares one read operation that fills a caller's buffer from an offset and length.
 */
package com.ixvonix.lib;

public interface ByteReader {
    int read(int offset, int length, byte[] buffer);
}
