package com.ixvonix.lib

import java.util.Calendar

/** When the seasonal promotions run. */
object PromotionConfig {
    /** December, on the device's calendar. */
    @JvmStatic
    val isInChristmasPeriod: Boolean
        get() = Calendar.getInstance().get(Calendar.MONTH) == Calendar.DECEMBER
}
