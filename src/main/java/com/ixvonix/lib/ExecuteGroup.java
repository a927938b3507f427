package com.ixvonix.lib;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** The pictures of one colouring group: a row of the execute_group table. */
@Entity(tableName = "execute_group")
public class ExecuteGroup {
    @PrimaryKey
    @NonNull
    public String groupId = "";
    /** The group's picture ids, joined by commas. */
    public String taskIds = "";

    public ExecuteGroup() {
    }

    public ExecuteGroup(@NonNull String groupId, String taskIds) {
        this.groupId = groupId;
        this.taskIds = taskIds;
    }
}
