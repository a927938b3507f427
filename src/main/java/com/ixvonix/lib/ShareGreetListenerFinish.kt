package com.ixvonix.lib

import com.norsalix.art.activity.ShareDialogCallback
import com.norsalix.art.activity.TaskFinishedWithRecommendListActivity

/** The finish page's answer to the share-card dialog of picture [taskId]. */
fun ShareGreetListener(activity: TaskFinishedWithRecommendListActivity, taskId: String): ShareResultListener =
    ShareDialogCallback(activity, taskId)
