/*
 * Room row for an unlocked picture, keyed by taskId so a picture has one unlock record; getTaskId
 * exposes that key through a getter.
 */
package com.norsalix.art.database.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** A picture the user unlocked (by an ad, diamonds or an event): a row of unlock_task_info. */
@Entity(tableName = "unlock_task_info")
public class UnlockTaskInfo {
    @PrimaryKey
    @NonNull
    public String taskId = "";
    /** How it was unlocked, e.g. "ad", "diamond", "event". */
    public String source;
    /**
     * The caller supplies the time; the class reads no clock.
     */
    public long time;

    public UnlockTaskInfo() {
    }

    public UnlockTaskInfo(@NonNull String taskId, String source, long time) {
        this.taskId = taskId;
        this.source = source;
        this.time = time;
    }

    @NonNull
    public String getTaskId() { return taskId; }
}
