/*
 * A checked exception, so callers must catch or declare it; it takes a message and optionally the
 * underlying cause.
 */
package com.ixvonix.lib;

/**
 * Thrown when a renderer cannot tell or do what it is asked.
 */
public class RendererException extends Exception {
    public RendererException(String message) {
        super(message);
    }

    public RendererException(String message, Throwable cause) {
        super(message, cause);
    }
}
