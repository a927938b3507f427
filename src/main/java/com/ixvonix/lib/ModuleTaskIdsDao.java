/*
 * Declares one write: insert replaces any row with the same module id and returns its row id.
 */
package com.ixvonix.lib;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;

/** Writes the picture ids of modules. */
@Dao
public interface ModuleTaskIdsDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(ModuleTaskIds row);
}
