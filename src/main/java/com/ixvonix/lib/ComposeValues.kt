package com.ixvonix.lib

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Color

/**
 * Compose's unit and colour values for the Java code, which can't reach their inline classes: each
 * is given in the packed form Compose keeps it in (a unit type or width in the high 32 bits, a
 * float's bits in the low 32).
 */
object ComposeValues {
    /** A text size left to the style (TextUnit.Unspecified: no unit type, NaN). */
    @JvmStatic
    fun unspecifiedTextUnit(): Long = java.lang.Float.floatToRawIntBits(Float.NaN).toLong() and 0xFFFFFFFFL

    /** A size of [width] by [height] dp (DpSize). */
    @JvmStatic
    fun dpSize(width: Float, height: Float): Long =
        (java.lang.Float.floatToRawIntBits(width).toLong() shl 32) or
            (java.lang.Float.floatToRawIntBits(height).toLong() and 0xFFFFFFFFL)

    /** Black (Color.Black). */
    @JvmStatic
    fun black(): Long = Color.Black.value.toLong()

    /** [color] with its alpha set to [alpha]. */
    @JvmStatic
    fun copyAlpha(color: Long, alpha: Float): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()

    /** A shape with fully rounded corners. */
    @JvmStatic
    fun circleShape(): RoundedCornerShape = CircleShape
}
