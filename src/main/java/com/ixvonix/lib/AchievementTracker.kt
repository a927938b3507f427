/*
 * Keeps one LiveData over the shared store and posts a fresh copy of the store's values after each
 * counted step.
 */
package com.ixvonix.lib

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.norsalix.art.model.Achievement

/**
 * Counts the steps toward the achievements: each step has an id (5 for every finished picture,
 * 6 to 23 for the numbers of pictures finished, 24 to 27 for those within the first three days)
 * and every time it is reached its achievement gains a level. The achievements live in
 * AchievementStore; [achievements] tells their current list.
 */
object AchievementTracker {
    private val data = MutableLiveData<List<Achievement>>(ArrayList(AchievementStore.achievements.values))

    @JvmStatic
    val achievements: LiveData<List<Achievement>> get() = data

    @JvmStatic
    fun onProgress(step: Int) {
        val id = step.toString()
        synchronized(AchievementStore.achievements) {
            // An unknown step id creates a new achievement with that id, added at the end of the
            // store's order.
            val achievement = AchievementStore.achievements.getOrPut(id) { Achievement().also { it.id = id } }
            achievement.achieveLevel += 1
            // A copy is posted, so observers get a list that later steps don't change. postValue
            // lets this run on any thread.
            data.postValue(ArrayList(AchievementStore.achievements.values))
        }
    }
}
