/*
 * A suspend function object that a coroutine launcher calls with its scope; it writes one row to
 * unlock_task_info for the flop prize on the IO dispatcher. The SQL goes straight through the open
 * helper's writable database, with the row's three values bound as arguments.
 */
package com.ixvonix.lib

import androidx.lifecycle.ViewModel
import com.norsalix.art.database.AppDatabase
import com.norsalix.art.database.entity.UnlockTaskInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * Records the picture won on the lucky flop as unlocked (a row of unlock_task_info, source
 * "flop"); an empty id records nothing.
 */
class RecordRewardCoroutine(
    private val viewModel: ViewModel,
    private val taskId: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Returns before any thread switch or database access.
        if (taskId.isEmpty()) return
        // Keeps the database write off the caller's thread; invoke suspends until the insert has
        // finished.
        withContext(Dispatchers.IO) {
            val row = UnlockTaskInfo(taskId, "flop", System.currentTimeMillis())
            // INSERT OR REPLACE turns a clash with a unique constraint into a replacement of the
            // old row instead of a failed insert; the time is the current epoch milliseconds.
            AppDatabase.getInstance().openHelper.writableDatabase.execSQL(
                "INSERT OR REPLACE INTO unlock_task_info (taskId, source, time) VALUES (?, ?, ?)",
                arrayOf<Any?>(row.taskId, row.source, row.time)
            )
        }
    }
}
