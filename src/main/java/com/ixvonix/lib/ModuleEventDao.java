/*
 * Declares the module_event_record access: find returns the row for a module id, or null when
 * there is none, and save overwrites any row with the same id.
 */
package com.ixvonix.lib;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

/** Reads and writes the pictures of module events. */
@Dao
public interface ModuleEventDao {
    @Query("SELECT * FROM module_event_record WHERE moduleId = ?")
    ModuleEventRecord find(String id);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void save(ModuleEventRecord row);
}
