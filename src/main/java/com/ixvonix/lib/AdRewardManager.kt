/*
 * Raises a count stored in the app's preferences. grantReward is the same call under another name.
 */
package com.ixvonix.lib

/**
 * Ad rewards won in gifts and dialogs: each is one ad ticket, kept with the others under
 * "prefAdTicketCount", which unlocks a picture in place of a rewarded ad.
 */
object AdRewardManager {
    /** Adds [count] ad tickets; zero or less adds nothing. */
    @JvmStatic
    fun addAdRewards(count: Int) {
        if (count <= 0) return
        val prefs = PrefUtils.getPreferences()
        // Adds to the stored count, starting from 0 when none is stored: a stored 2 plus 3 gives
        // 5.
        prefs.edit().putInt("prefAdTicketCount", prefs.getInt("prefAdTicketCount", 0) + count).apply()
    }

    @JvmStatic
    fun grantReward(count: Int) {
        addAdRewards(count)
    }
}
