/*
 * Lists the twelve zodiac constellations, each with the task id of its picture, and derives a
 * display title from the constant's name.
 */
package com.ixvonix.lib

/**
 * The twelve constellations of the constellations event, in the event's order; each has its
 * picture ([taskId]). ConstellationInfo keeps them by name.
 */
enum class ConstellationType(val taskId: String) {
    /**
     * The declaration order is the order values() and ordinal give, so reordering changes the
     * event's order.
     */
    ARIES("constellation_aries"),
    TAURUS("constellation_taurus"),
    GEMINI("constellation_gemini"),
    CANCER("constellation_cancer"),
    LEO("constellation_leo"),
    VIRGO("constellation_virgo"),
    LIBRA("constellation_libra"),
    SCORPIO("constellation_scorpio"),
    SAGITTARIUS("constellation_sagittarius"),
    CAPRICORN("constellation_capricorn"),
    AQUARIUS("constellation_aquarius"),
    PISCES("constellation_pisces"),
    ;

    /** The constellation's name as the reward card shows it ("Aries"). */
    val title: String get() = name.lowercase().replaceFirstChar { it.uppercase() }
}
