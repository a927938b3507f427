/*
 * Room entity for module_task_ids keyed by module id; both fields start as empty strings, and the
 * two-argument constructor fills both at once, so a row built either way can be saved.
 */
package com.ixvonix.lib;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** The picture ids of a module: a row of the module_task_ids table. */
@Entity(tableName = "module_task_ids")
public class ModuleTaskIds {
    @PrimaryKey
    @NonNull
    public String moduleId = "";
    /** The module's picture ids, joined by commas. */
    public String taskIds = "";

    public ModuleTaskIds() {
    }

    public ModuleTaskIds(@NonNull String moduleId, String taskIds) {
        this.moduleId = moduleId;
        this.taskIds = taskIds;
    }
}
