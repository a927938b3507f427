/*
 * Maps a 1-based index to a 0-based one: ordinal(1) is 0, and ordinal(3) is 2.
 */
package com.ixvonix.lib

/** The ordinals of enums the compiled code keeps as ints (1 for the first constant). */
object EnumHelper {
    @JvmStatic
    fun ordinal(value: Int): Int = value - 1
}
