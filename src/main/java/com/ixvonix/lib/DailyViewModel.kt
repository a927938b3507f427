/*
 * Gives the finish screen a yyyy-MM-dd formatter and records each finished daily date in a string
 * set kept in preferences.
 */
package com.ixvonix.lib

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The daily pictures as a finished picture's page sees them: the day format of their dates and
 * the days whose daily picture was finished ("prefDailyFinishDates").
 */
class DailyViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * This formatter uses the device locale, unlike the Locale.US formatters in DateUtils.
     */
    val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

    /** Records that the daily picture of [date] (yyyy-MM-dd) was finished. */
    fun recordDailyDate(context: Context, date: String) {
        val dates = PrefUtils.getStringSet(context, "prefDailyFinishDates")
        // add returns false for a date already in the set, so a repeat skips the write.
        if (dates.add(date)) {
            PrefUtils.putStringSet(context, "prefDailyFinishDates", dates)
        }
    }
}
