package com.norsalix.art.model

/** Whether the reward of one daily task was already taken on a day (Gson, in the preferences). */
data class TaskExecuteRecord(
    var taskId: Int = 0,
    var targetPage: String = "",
    var canReceiveReward: Boolean = true,
    /** "yyyy-MM-dd" */
    var lastSignDate: String = ""
)
