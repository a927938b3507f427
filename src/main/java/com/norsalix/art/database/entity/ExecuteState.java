/*
 * Room row of one picture's colouring progress, keyed by taskId so a picture has one row. The
 * no-argument constructor gives a fresh row at status None with no sections coloured; the other
 * constructor takes the columns in table order.
 */
package com.norsalix.art.database.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** How far one picture is coloured: a row of the execute_state table. */
@Entity(tableName = "execute_state")
public class ExecuteState {
    @PrimaryKey
    @NonNull
    public String taskId = "";
    /** An ExecuteStatus name: None, Processing or Done. */
    public String status = "None";
    /** The ids of the coloured sections, comma separated ("3,7,9"). */
    public String executedSections = "";
    public int totalSections;
    public long lastUpdateTime;

    public ExecuteState() {
    }

    public ExecuteState(@NonNull String taskId, String status, String executedSections, int totalSections, long lastUpdateTime) {
        this.taskId = taskId;
        this.status = status;
        this.executedSections = executedSections;
        this.totalSections = totalSections;
        this.lastUpdateTime = lastUpdateTime;
    }
}
