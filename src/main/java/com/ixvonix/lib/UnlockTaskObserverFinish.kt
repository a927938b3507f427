package com.ixvonix.lib

import androidx.lifecycle.Observer
import com.norsalix.art.activity.TaskFinishedWithRecommendListActivity
import com.norsalix.art.database.entity.UnlockTaskInfo

/**
 * The unlocked pictures as the finish page of picture [taskId] sees them: the page keeps them, so
 * a recommended picture that is already unlocked opens without the unlock ad.
 */
fun UnlockTaskObserver(
    activity: TaskFinishedWithRecommendListActivity,
    taskId: String,
    canShowUnlockDialog: Boolean,
): Observer<List<UnlockTaskInfo>?> = Observer { infos ->
    activity.unlockTaskInfos = ArrayList(infos.orEmpty())
}
