/*
 * Static helpers for the banners: the unlocked days, the day format and the daily theme key.
 */
package com.ixvonix.lib

import java.text.SimpleDateFormat
import java.util.Locale

/** The days whose daily picture the user has unlocked (yyyy-MM-dd), kept in "prefDailyUnlockDates". */
object UnlockedDatesProvider {
    const val PREF_KEY = "prefDailyUnlockDates"

    /**
     * Returns a new list on each call, copied from the stored set, so changing it leaves the
     * preference alone; its order is the set's iteration order.
     */
    @JvmStatic
    fun provide(): ArrayList<String> = ArrayList(PrefUtils.getStringSet(PREF_KEY))
}

/** How the daily banner writes its day: "07 Mar". */
object DateFormatProvider {
    /**
     * A new format on each call, since one SimpleDateFormat must not be used from several threads
     * at once.
     */
    @JvmStatic
    fun provide(): SimpleDateFormat = SimpleDateFormat("dd MMM", Locale.ENGLISH)
}

/** The keys of the themes that banners treat apart. */
object BannerThemes {
    /** The daily theme: a banner of type 5 with this key is the daily picture banner. */
    const val DAILY_THEME_KEY = "IAZbYk_RVj"

    @JvmStatic
    fun dailyThemeKey(): String = DAILY_THEME_KEY
}
