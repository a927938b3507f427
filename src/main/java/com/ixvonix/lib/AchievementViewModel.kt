/*
 * A thin view model over AchievementTracker. Both getters return the tracker's single LiveData,
 * and achievementResult wraps each list in a PagedResult.
 */
package com.ixvonix.lib

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.norsalix.art.model.Achievement

/** The achievements with the levels reached, kept up to date as steps are counted. */
class AchievementViewModel(application: Application) : AndroidViewModel(application) {
    val achievementData: LiveData<List<Achievement>> get() = AchievementTracker.achievements

    fun getAchievements(): LiveData<List<Achievement>> = AchievementTracker.achievements

    /** The achievements as a loaded result (My Works sums their levels). */
    val achievementResult: LiveData<PagedResult<List<Achievement>>> by lazy {
        // map runs only while the result is observed, and lazy keeps one mapped LiveData per view
        // model.
        AchievementTracker.achievements.map { PagedResult.success(it) }
    }
}
