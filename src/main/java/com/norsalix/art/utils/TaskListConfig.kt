package com.norsalix.art.utils

import com.norsalix.art.model.ItemTaskInfo

/** The daily tasks of the remote config's "task_list_config" (Gson). */
class TaskListConfig {
    var taskSystemEnabled: Boolean = false
    var tasks: ArrayList<ItemTaskInfo> = ArrayList()
}
