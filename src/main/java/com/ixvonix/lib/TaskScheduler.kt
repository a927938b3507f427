/*
 * Queues each SavedGameTask on one named background thread. Tasks run in the order they were
 * scheduled, and schedule returns at once.
 */
package com.ixvonix.lib

import android.content.Context
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Runs the saved-games backup tasks that SavedGamesJobService hands over (DispatchRunnable6 kind
 * 3), one after another on a background thread, so two backups never write the store at once.
 */
object TaskScheduler {
    private val executor: ExecutorService = Executors.newSingleThreadExecutor { Thread(it, "saved-games-backup") }

    @JvmStatic
    fun schedule(context: Context, task: SavedGameTask) {
        executor.execute(task)
    }
}
