/*
 * One observer class serves two screens, the library fragment and the finish page, chosen by which
 * secondary constructor is used. LiveData observation and direct calls both go through invoke.
 * invoke counts the achievements with uncollected levels and shows that count on the screen's
 * reward notice if the screen is still there.
 */
package com.ixvonix.lib

import android.view.View
import androidx.lifecycle.Observer
import com.norsalix.art.activity.TaskFinishedWithRecommendListActivity
import com.norsalix.art.activity.fragment.LibraryFragment
import com.norsalix.art.model.Achievement
import com.norsalix.art.view.RewardNotifyView

/**
 * The achievements with a reached level whose reward is not collected yet: their number shows in
 * the screen's reward notice (the library's, [kind] 10, or the finish page's after picture
 * [taskId]).
 */
class AchievementObserver private constructor(
    private val fragment: LibraryFragment?,
    private val activity: TaskFinishedWithRecommendListActivity?,
    private val kind: Int,
    private val taskId: String?,
) : Observer<List<Achievement>?>, (List<Achievement>?) -> Unit {

    constructor(fragment: LibraryFragment, kind: Int) : this(fragment, null, kind, null)

    constructor(activity: TaskFinishedWithRecommendListActivity, taskId: String) : this(null, activity, 1, taskId)

    override fun onChanged(value: List<Achievement>?) {
        invoke(value)
    }

    override fun invoke(achievements: List<Achievement>?) {
        // Counts achievements, not levels: an achievement at level 3 with 1 level collected adds
        // 1. A null list counts as empty.
        val count = achievements.orEmpty().count { it.achieveLevel > it.collectedLevel }
        // When there is nothing to collect, the notice is left as it is.
        if (count <= 0) return
        val notify: RewardNotifyView? = when {
            fragment != null -> if (fragment.view != null) fragment.rewardNotifyView else null
            // as? gives null when the view is missing or of another type, and the return below
            // then skips it.
            activity != null -> if (ActivityChecks.isAlive(activity)) activity.findViewById(com.color.by.numbers.coloring.events.R.id.reward_notify) as? RewardNotifyView else null
            else -> null
        }
        notify ?: return
        notify.setNotifyCount(count)
        notify.visibility = View.VISIBLE
    }
}
