/*
 * Room entity that maps one module id to its picture ids as text; both fields default to empty, so
 * a row built with either constructor is complete enough to save.
 */
package com.ixvonix.lib;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** The pictures of a module event: a row of the module_event_record table. */
@Entity(tableName = "module_event_record")
public class ModuleEventRecord {
    @PrimaryKey
    @NonNull
    public String moduleId = "";
    /** The module's picture ids, joined by commas. */
    public String taskIds = "";

    public ModuleEventRecord() {
    }

    /**
     * taskIds stays "" until it is set.
     */
    public ModuleEventRecord(@NonNull String moduleId) {
        this.moduleId = moduleId;
    }
}
