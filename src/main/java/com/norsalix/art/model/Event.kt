/*
 * Maps event keys to the special events. of searches the constants by key, and an unknown or null
 * key gives null.
 */
package com.norsalix.art.model

/** The special events the app knows by key; each opens its own screen. */
enum class Event(val key: String) {
    XMAS_KEY("xmas"),
    PRINCESS_EVENT("princess"),
    FURIOUS_RACING_EVENT("furious_racing"),
    CONSTELLATIONS_2023("constellations_2023");

    companion object {
        /** The event with this key, or null for an ordinary (card, puzzle, badge) event. */
        @JvmStatic
        fun of(key: String?): Event? = values().firstOrNull { it.key == key }

        /** Only the Christmas event is kept off the library banner; other keys may show there. */
        @JvmStatic
        fun canShowOnBanner(key: String?): Boolean = of(key) != XMAS_KEY
    }
}
