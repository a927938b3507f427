package com.norsalix.art.model

/** One finished picture, kept in the task records (Gson): which one, from where, and when. */
data class TaskFinishRecord(
    var taskId: String = "",
    /** The page the picture was finished from, e.g. "module_detail". */
    var owner: String = "",
    var finishDate: Long = System.currentTimeMillis()
)
