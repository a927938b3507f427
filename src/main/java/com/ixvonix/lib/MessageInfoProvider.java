package com.ixvonix.lib;

/**
 * Callers should check isSupported before asking for info on a type.
 */
public interface MessageInfoProvider {

    /** Returns true if a {@link MessageTypeInfo} can be produced for the given message type */
    boolean isSupported(Class<?> messageType);

    /** Returns a {@link MessageTypeInfo} for the given message type */
    MessageTypeInfo messageInfoFor(Class<?> messageType);
}
