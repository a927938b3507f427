/*
 * Reads bytes into the buffer slice given by offset and length and returns an int result; read
 * failures surface as IOException.
 */
package com.ixvonix.lib;

import java.io.IOException;

public interface StreamReader {
    int read(byte[] buffer, int offset, int length) throws IOException;
}
