/*
 * Writes the unlock row with raw SQL, then has Room's invalidation tracker check for table
 * changes, because a write through the open helper does not prompt that check itself. With OR
 * REPLACE, a row that clashes with a unique key is replaced instead of failing.
 */
package com.ixvonix.lib;

import com.norsalix.art.database.AppDatabase;

/** Records a picture as unlocked (unlock_task_info), by source ("ad", "diamond", ...), on the calling thread. */
public final class TaskUnlockRecorder {
    private TaskUnlockRecorder() {
    }

    public static void recordUnlock(String taskId, String source) {
        AppDatabase database = AppDatabase.getInstance();
        database.getOpenHelper().getWritableDatabase().execSQL(
                "INSERT OR REPLACE INTO unlock_task_info (taskId, source, time) VALUES (?, ?, ?)",
                new Object[]{taskId, source, System.currentTimeMillis()});
        database.getInvalidationTracker().refreshVersionsAsync();
    }
}
