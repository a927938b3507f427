/*
 * Exposes one Room LiveData over unlock_task_info, reached by either getter. New rows are written
 * on a single background thread shared by all instances. Each write calls refreshVersionsAsync, so
 * the query runs again and observers get the full, updated list.
 */
package com.ixvonix.lib

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import com.norsalix.art.database.AppDatabase
import com.norsalix.art.database.entity.UnlockTaskInfo
import java.util.concurrent.Executors

/**
 * The pictures the user has unlocked (the rows of unlock_task_info), kept up to date as rows are
 * added, and the unlock of one more.
 */
class UnlockViewModel(application: Application) : AndroidViewModel(application) {

    private val database = AppDatabase.getInstance(application)

    private val unlockedTasks: LiveData<List<UnlockTaskInfo>> =
        database.invalidationTracker.createLiveData(arrayOf("unlock_task_info"), false) {
            val rows = ArrayList<UnlockTaskInfo>()
            database.openHelper.readableDatabase.query("SELECT taskId, source, time FROM unlock_task_info").use { c ->
                while (c.moveToNext()) {
                    // Column indexes follow the SELECT order: taskId, source, time.
                    rows.add(UnlockTaskInfo(c.getString(0), c.getString(1), c.getLong(2)))
                }
            }
            rows
        }

    fun getUnlockedTasks(): LiveData<List<UnlockTaskInfo>> = unlockedTasks

    fun getLiveData(): LiveData<List<UnlockTaskInfo>> = unlockedTasks

    /** Records the picture as unlocked, by [source] ("ad", "diamond", "event"). */
    fun unlock(taskId: String, source: String) {
        IO.execute {
            // OR REPLACE makes a row that clashes on a unique key replace the old one instead of
            // failing.
            database.openHelper.writableDatabase.execSQL(
                "INSERT OR REPLACE INTO unlock_task_info (taskId, source, time) VALUES (?, ?, ?)",
                arrayOf<Any?>(taskId, source, System.currentTimeMillis())
            )
            // A raw execSQL write does not itself ask Room's tracker to look for changes; this
            // call does, which makes the LiveData requery.
            database.invalidationTracker.refreshVersionsAsync()
        }
    }

    private companion object {
        val IO = Executors.newSingleThreadExecutor()
    }
}
