/*
 * Room builds this lookup of one execute_group row by groupId; when no row matches, the lookup
 * returns null.
 */
package com.ixvonix.lib;

import androidx.room.Dao;
import androidx.room.Query;

/** Reads the colouring groups. */
@Dao
public interface ExecuteDao {
    @Query("SELECT * FROM execute_group WHERE groupId = ?")
    ExecuteGroup findById(String id);
}
