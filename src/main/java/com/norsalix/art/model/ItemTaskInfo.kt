/*
 * One daily task: Gson fills the configured fields, while the transient ones are worked out by the
 * app and never serialized.
 */
package com.norsalix.art.model

/** One daily task of the remote config's task list (Gson), with the progress the app works out. */
open class ItemTaskInfo {
    var taskId: Int = 0
    var title: String? = null
    /** One of TargetPageEnum's values. */
    var targetPage: String = TargetPageEnum.TARGET_PAGE_ALL.value
    /** The category or list the task opens, for category tasks. */
    var targetKey: String? = null
    var finishCount: Int = 0
    var rewards: RewardsInfo? = null
    /**
     * Gson skips transient fields, so progress, status and icon start at their defaults after
     * every parse.
     */
    @Transient var progress: Int = 0
    /** One of TaskStatusEnum's values. */
    @Transient var status: Int = TaskStatusEnum.TASK_STATUS_DEFAULT.value
    @Transient var iconResId: Int = 0
}
