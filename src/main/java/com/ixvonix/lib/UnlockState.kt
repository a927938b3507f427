/*
 * Computed again on every read from AdSettings.isAdEnabled; nothing is cached.
 */
package com.ixvonix.lib

/** Whether the library is unlocked: a user who paid to remove ads is not offered the unlock ad. */
object UnlockState {
    @JvmStatic
    val isUnlocked: Boolean
        get() = !AdSettings.isAdEnabled
}
