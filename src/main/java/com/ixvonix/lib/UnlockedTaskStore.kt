package com.ixvonix.lib

/**
 * The keys of the pictures the user has unlocked (by an ad, a ticket or diamonds), kept in the
 * app's preferences so they stay unlocked.
 */
object UnlockedTaskStore {
    private const val KEY = "prefUnlockedTaskKeys"

    @JvmStatic
    fun add(key: String) {
        val keys = HashSet(PrefUtils.getPreferences().getStringSet(KEY, emptySet()) ?: emptySet())
        if (keys.add(key)) {
            PrefUtils.putStringSet(KEY, keys)
        }
    }

}
