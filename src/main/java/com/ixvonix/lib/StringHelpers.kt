package com.ixvonix.lib

/** String building in one call, as compiled string templates do it. */
object StringHelpers {
    /** [builder] with [middle] and [end] appended, as a string. */
    @JvmStatic
    fun concat(builder: StringBuilder, middle: String?, end: String?): String = builder.append(middle).append(end).toString()
}
