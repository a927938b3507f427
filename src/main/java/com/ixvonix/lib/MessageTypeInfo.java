package com.ixvonix.lib;

/** What is known about one message type. */
public interface MessageTypeInfo {
}
