/*
 * Declares the progress access: findById returns the row for an event, or null when there is none,
 * and update writes a row, replacing any row with the same event id.
 */
package com.ixvonix.lib;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

/** Reads and writes the progress of module events. */
@Dao
public interface ModuleEventProgressDao {
    @Query("SELECT * FROM module_event_progress WHERE eventId = ?")
    ModuleEventProgress findById(String id);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void update(ModuleEventProgress row);
}
