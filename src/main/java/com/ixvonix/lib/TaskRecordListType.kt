/*
 * Gson type token for reading JSON as a list of TaskFinishRecord.
 */
package com.ixvonix.lib

import com.google.gson.reflect.TypeToken
import com.norsalix.art.model.TaskFinishRecord

class TaskRecordListType : TypeToken<List<TaskFinishRecord>>()
