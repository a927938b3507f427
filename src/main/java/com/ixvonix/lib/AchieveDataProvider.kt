/*
 * Exposes LiveData of any type, or null, for the calendar to watch for changes.
 */
package com.ixvonix.lib

import androidx.lifecycle.LiveData

/** A screen above the daily calendar that tells it when the achievement data changed. */
interface AchieveDataProvider {
    fun getAchieveData(): LiveData<*>?
}
