/*
 * Picks the share card's line from string resources and keeps no state of its own.
 */
package com.ixvonix.lib

import android.content.Context
import androidx.lifecycle.ViewModel
import com.color.by.numbers.coloring.events.R
import java.util.Calendar

/** The share card's words: one greeting of the day (the same all day, another the next). */
class ShareCardViewModel : ViewModel() {
    /** The greeting for today; with [greeting] off the plain share line. */
    fun buildTips(context: Context, greeting: Boolean): CharSequence {
        if (!greeting) return context.getString(R.string.share_card_tips_plain)
        val tips = context.resources.getStringArray(R.array.share_card_tips)
        // An empty array would make the modulo below divide by zero, so the plain line is used
        // instead.
        if (tips.isEmpty()) return context.getString(R.string.share_card_tips_plain)
        // Day of year modulo the array size: with 5 tips, day 37 gives index 2.
        return tips[Calendar.getInstance().get(Calendar.DAY_OF_YEAR) % tips.size]
    }
}
