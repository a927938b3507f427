/*
 * Ordinals follow declaration order, not urgency: DEFAULT is 0, VERY_LOW 1, HIGHEST 2.
 */
package com.ixvonix.lib;

/** How urgently an event should be sent. */
public enum EventPriority {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
