/*
 * A CountDownTimer of one minute with one-second ticks. Each tick adds a second to a per-day
 * counter in preferences, resetting it when the stored date is not today. It then redraws the
 * LibraryFragment's progress bar and its "minutes/goal" text. When the minute ends, the guide is
 * hidden if it was visible; counting goes on only if the timer is started again.
 */
package com.norsalix.art.activity.fragment

import android.os.CountDownTimer
import android.view.View
import com.ixvonix.lib.PrefUtils

/**
 * Counts the time spent in the gallery today, a second at a time while it shows
 * ("prefPlayingTimeSeconds" for the day "prefPlayingTimeDate"), and shows it against the daily goal
 * of [GOAL_SECONDS] in the playing-time guide. It runs for a minute from each start.
 */
class PlayingTimeCountDownTimer(private val fragment: LibraryFragment) : CountDownTimer(60_000L, 1_000L) {
    override fun onTick(millisUntilFinished: Long) {
        // Without a context the tick neither counts nor updates anything.
        val context = fragment.context ?: return
        // Formatted in the device's time zone, so a new day begins at local midnight.
        val today = java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US).format(java.util.Date())
        // A stored date other than today starts the count at 0. A tick on a new day therefore
        // stores 1 with the new date.
        var seconds = if (PrefUtils.getString(context, PREF_DATE) == today) PrefUtils.getInt(context, 0, PREF_SECONDS) else 0
        seconds++
        PrefUtils.putString(context, PREF_DATE, today)
        PrefUtils.putInt(context, seconds, PREF_SECONDS)
        // Percent of the goal, capped at 100. For example, 900 s gives 900 × 100 / 1800 = 50.
        fragment.playingTimeProgress?.progress = (seconds * 100 / GOAL_SECONDS).coerceAtMost(100)
        // Whole minutes capped at the goal. For example, 1850 s gives 30, shown as "30/30"; 59 s
        // gives "0/30".
        fragment.playingTimeDescription?.text = "${(seconds / 60).coerceAtMost(GOAL_SECONDS / 60)}/${GOAL_SECONDS / 60}"
    }

    override fun onFinish() {
        if (fragment.playingTimeGuide?.visibility == View.VISIBLE) {
            fragment.playingTimeGuide?.visibility = View.INVISIBLE
        }
    }

    companion object {
        /**
         * 1800 seconds, which is 30 minutes.
         */
        const val GOAL_SECONDS = 30 * 60
        const val PREF_SECONDS = "prefPlayingTimeSeconds"
        const val PREF_DATE = "prefPlayingTimeDate"
    }
}
