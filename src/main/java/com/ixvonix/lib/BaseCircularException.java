/*
 * An unchecked exception that carries only a message.
 */
package com.ixvonix.lib;

/**
 * Thrown when dependencies cannot be resolved.
 */
public class BaseCircularException extends RuntimeException {
    public BaseCircularException(String message) {
        super(message);
    }
}
