/*
 * Queues the same unlock write as TaskUnlockRecorder on its own single thread, so unlock returns
 * at once and rows are written one at a time in call order.
 */
package com.ixvonix.lib

import com.norsalix.art.database.AppDatabase
import java.util.concurrent.Executors

/** Records a picture as unlocked (a row of unlock_task_info), off the main thread. */
object TaskUnlocker {
    private val IO = Executors.newSingleThreadExecutor()

    /** Records [taskId] as unlocked by [source] ("ad", "diamond", "event"). */
    @JvmStatic
    fun unlock(taskId: String, source: String) {
        IO.execute {
            val database = AppDatabase.getInstance()
            database.openHelper.writableDatabase.execSQL(
                "INSERT OR REPLACE INTO unlock_task_info (taskId, source, time) VALUES (?, ?, ?)",
                arrayOf<Any?>(taskId, source, System.currentTimeMillis())
            )
            // Prompts Room's tracker, so observers of unlock_task_info see the new row.
            database.invalidationTracker.refreshVersionsAsync()
        }
    }
}
