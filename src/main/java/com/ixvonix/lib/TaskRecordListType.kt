package com.ixvonix.lib

import com.norsalix.art.model.TaskFinishRecord

/**
 * A subclass keeps the generic element type at runtime, so Gson builds TaskFinishRecord objects.
 */
class TaskRecordListType : GsonTypeToken<List<TaskFinishRecord>>()
