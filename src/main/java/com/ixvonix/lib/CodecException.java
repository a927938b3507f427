/*
 * A checked exception with a message, optionally carrying the underlying cause.
 */
package com.ixvonix.lib;

/**
 * Thrown when a codec cannot be configured or fails while coding.
 */
public class CodecException extends Exception {
    public CodecException(String message) {
        super(message);
    }

    public CodecException(String message, Throwable cause) {
        super(message, cause);
    }
}
