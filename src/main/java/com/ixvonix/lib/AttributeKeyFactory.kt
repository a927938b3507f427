/*
 * Formats and parses day strings with a US-locale SimpleDateFormat in the default time zone,
 * reading the clock only through currentTimeMillis. today and getDayKey format the current or
 * given millis with the day pattern, and parseDate reads a day back. getDayKey(t, 1) ignores t and
 * uses now, while getDayKey(t, 0) formats t.
 */
package com.ixvonix.lib

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Day keys and dates as the daily screens use them: days as "yyyy-MM-dd". */
object AttributeKeyFactory {
    private const val DAY_PATTERN = "yyyy-MM-dd"

    /**
     * The single clock read that today and getDayKey go through.
     */
    @JvmStatic
    fun currentTimeMillis(): Long = System.currentTimeMillis()

    /** A "yyyy-MM-dd" day as a date, or null when it cannot be read. */
    @JvmStatic
    fun parseDate(text: String?): Date? {
        // Null, empty and blank text give null before any parsing.
        if (text.isNullOrBlank()) return null
        return try {
            // A new formatter is made per call because SimpleDateFormat keeps mutable state;
            // trailing text after the day is not read.
            SimpleDateFormat(DAY_PATTERN, Locale.US).parse(text.trim())
        } catch (e: ParseException) {
            null
        }
    }

    /** [time] (milliseconds) in [pattern]. */
    @JvmStatic
    fun formatDate(time: Long, pattern: String): String = SimpleDateFormat(pattern, Locale.US).format(Date(time))

    /**
     * Same as formatDate; the pattern alone decides whether the time of day appears.
     */
    @JvmStatic
    fun formatTime(time: Long, pattern: String): String = formatDate(time, pattern)

    /** Today as "yyyy-MM-dd". */
    @JvmStatic
    fun today(): String = formatDate(currentTimeMillis(), DAY_PATTERN)

    /**
     * The day key ("yyyy-MM-dd") of [time]; bit 1 of [defaults] stands for "now", as compiled
     * calls with default arguments pass it.
     */
    @JvmStatic
    fun getDayKey(time: Long, defaults: Int): String =
        formatDate(if (defaults and 1 != 0) currentTimeMillis() else time, DAY_PATTERN)
}
