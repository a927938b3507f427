/*
 * Maps each event kind to the integer code the server uses.
 */
package com.norsalix.art.model

/** The kind of an event, as the server's "type" field carries it. */
enum class EventType(val type: Int) {
    CARD(1), PUZZLE(2), BADGE(3)
}
