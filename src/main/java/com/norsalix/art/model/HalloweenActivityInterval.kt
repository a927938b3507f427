/*
 * Decides from the device clock whether the Halloween offer runs and formats its dates for
 * display; the year plays no part.
 */
package com.norsalix.art.model

import java.util.Calendar

/** The yearly Halloween store offer: from October 20 to November 2 (both included). */
class HalloweenActivityInterval {
    companion object {
        private const val START_MONTH = Calendar.OCTOBER
        private const val START_DAY = 20
        private const val END_MONTH = Calendar.NOVEMBER
        private const val END_DAY = 2

        @JvmStatic
        fun isInHalloweenIAPInterval(): Boolean {
            val now = Calendar.getInstance()
            val month = now.get(Calendar.MONTH)
            val day = now.get(Calendar.DAY_OF_MONTH)
            // Calendar months count from zero, so October is 9; October 19 and November 3 both
            // give false.
            return (month == START_MONTH && day >= START_DAY) || (month == END_MONTH && day <= END_DAY)
        }

        /** The offer's dates as shown to the user, e.g. "10/20 - 11/2". */
        @JvmStatic
        fun getIapDateInterval(): String = "${START_MONTH + 1}/$START_DAY - ${END_MONTH + 1}/$END_DAY"
    }
}
