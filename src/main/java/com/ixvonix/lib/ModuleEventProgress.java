/*
 * Room entity keyed by eventId; both fields default to empty strings, so a row made with the
 * no-argument constructor is complete before it is filled.
 */
package com.ixvonix.lib;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** The groups finished in a module event: a row of the module_event_progress table. */
@Entity(tableName = "module_event_progress")
public class ModuleEventProgress {
    @PrimaryKey
    @NonNull
    public String eventId = "";
    /** Ids of the finished groups, joined by commas. */
    public String finishedGroups = "";

    /**
     * ModuleEventProgressDao_Impl builds the rows it reads through this constructor and then sets
     * both fields.
     */
    public ModuleEventProgress() {
    }

    public ModuleEventProgress(@NonNull String eventId, String finishedGroups) {
        this.eventId = eventId;
        this.finishedGroups = finishedGroups;
    }
}
