/*
 * Builds a new CountDownTimer each time it is invoked, running from now to the coming local
 * midnight. On every tick it writes the time left into the holder's text view. Nothing here starts
 * the timer; the caller gets it unstarted.
 */
package com.ixvonix.lib

import android.content.Context
import android.os.CountDownTimer
import java.util.Calendar

/**
 * Makes the today card's countdown: the time left until the next day's picture (local midnight),
 * shown as hh:mm:ss in the card's time text and ticking every second.
 */
class CountdownTimerFactory(
    private val holder: DailyDetailAdapter.TodayViewHolder,
    @Suppress("unused") private val context: Context,
) : () -> CountDownTimer {
    override fun invoke(): CountDownTimer {
        val midnight = Calendar.getInstance().apply {
            // Adding a day and then zeroing the time gives the start of tomorrow. At 22:30:15, for
            // example, that leaves 1 h 29 min 45 s.
            add(Calendar.DAY_OF_YEAR, 1)
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
        // coerceAtLeast keeps the timer's length from going negative.
        val left = (midnight.timeInMillis - System.currentTimeMillis()).coerceAtLeast(0L)
        return object : CountDownTimer(left, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                // With 5,445,000 ms left this gives 5445 s, split into 1 hour, 30 minutes and 45
                // seconds, each passed through hh_hh.
                val seconds = millisUntilFinished / 1000L
                holder.timeText.text =
                    "${holder.hh_hh(seconds / 3600)}:${holder.hh_hh(seconds / 60 % 60)}:${holder.hh_hh(seconds % 60)}"
            }

            override fun onFinish() {
                // onFinish sets the zero time directly, since the last tick may come before zero
                // is reached.
                holder.timeText.text = "00:00:00"
            }
        }
    }
}
