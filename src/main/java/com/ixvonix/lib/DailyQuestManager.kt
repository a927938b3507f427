/*
 * Resets the daily quest counters once per calendar day. It compares today's date text with the
 * text stored at the last reset.
 */
package com.ixvonix.lib

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The daily quest: the pictures finished today ("prefDailyQuestCount") and the level whose reward
 * was taken today ("prefDailyQuestLevel"), both in the app's preferences. Both start again from 0
 * on a new day.
 */
object DailyQuestManager {
    private const val KEY_DATE = "prefDailyQuestDate"

    /** Clears the count and the level when they were stored on an earlier day. */
    @JvmStatic
    fun refresh() {
        // Locale.US keeps the digits and pattern the same whatever the device language, so the
        // stored text compares equal all through the same day.
        val today = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())
        // Any stored value that differs from today's text triggers the reset, and all three values
        // are written in one edit.
        if (PrefUtils.getGlobalString(KEY_DATE) != today) {
            PrefUtils.getPreferences().edit()
                .putInt("prefDailyQuestCount", 0)
                .putInt("prefDailyQuestLevel", 0)
                .putString(KEY_DATE, today)
                .apply()
        }
    }
}
