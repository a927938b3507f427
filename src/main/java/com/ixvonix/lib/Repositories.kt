/*
 * Gives screens one shared access point for asking the database to re-check the unlocked-picture
 * table.
 */
package com.ixvonix.lib

import com.norsalix.art.database.AppDatabase

/** The app's shared stores as the screens ask them to read anew. */
object Repositories {
    /** The unlocked pictures (unlock_task_info): a refresh tells every watcher of the table. */
    @JvmField
    val unlockTaskRepository = UnlockTasks()

    class UnlockTasks {
        fun refresh() {
            // Room re-checks its changed tables on a background thread and notifies their
            // observers; the call returns at once.
            AppDatabase.getInstance().invalidationTracker.refreshVersionsAsync()
        }
    }
}
