/*
 * The body of a Single that marks a picture finished in the execute_state table each time it is
 * subscribed.
 */
package com.ixvonix.lib

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import com.norsalix.art.database.AppDatabase
import com.norsalix.art.model.ExecuteStatus
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

/**
 * Stores that the picture [taskId] is finished: its execute_state row reads Done from now on (a
 * picture without a row gets one). Emits the number of rows written.
 */
class TaskIdSource(private val taskId: String) : SingleOnSubscribe<Int> {

    override fun subscribe(emitter: SingleEmitter<Int>) {
        val db = AppDatabase.getInstance().openHelper.writableDatabase
        val now = System.currentTimeMillis()
        val values = ContentValues().apply {
            put("status", ExecuteStatus.Done.name)
            put("lastUpdateTime", now)
        }
        // The update runs first, so an existing row keeps its section progress. Only the status
        // and the time change.
        var rows = db.update("execute_state", SQLiteDatabase.CONFLICT_NONE, values, "taskId = ?", arrayOf(taskId))
        if (rows == 0) {
            values.put("taskId", taskId)
            values.put("executedSections", "")
            values.put("totalSections", 0)
            // The insert reuses the status and time and adds empty progress. If the insert fails
            // (-1), rows stays 0, and that is what gets emitted. A database exception reaches the
            // subscriber as an error because Single.create catches it.
            if (db.insert("execute_state", SQLiteDatabase.CONFLICT_REPLACE, values) != -1L) rows = 1
        }
        emitter.onSuccess(rows)
    }
}
