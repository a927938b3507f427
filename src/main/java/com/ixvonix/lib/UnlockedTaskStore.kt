/*
 * Keeps every key in one string-set preference; contains reads it on each call, and a missing set
 * counts as empty.
 */
package com.ixvonix.lib

/**
 * The keys of the pictures the user has unlocked (by an ad, a ticket or diamonds), kept in the
 * app's preferences so they stay unlocked.
 */
object UnlockedTaskStore {
    private const val KEY = "prefUnlockedTaskKeys"

    /** Whether the key was recorded as unlocked. */
    @JvmStatic
    fun contains(key: String): Boolean =
        PrefUtils.getPreferences().getStringSet(KEY, emptySet())?.contains(key) == true

    @JvmStatic
    fun add(key: String) {
        // The set returned by SharedPreferences must not be changed, so add works on a HashSet
        // copy and writes only when the key was new.
        val keys = HashSet(PrefUtils.getPreferences().getStringSet(KEY, emptySet()) ?: emptySet())
        if (keys.add(key)) {
            PrefUtils.putStringSet(KEY, keys)
        }
    }

}
