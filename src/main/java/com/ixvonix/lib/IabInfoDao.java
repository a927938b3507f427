/*
 * A Room DAO whose one insert overwrites a conflicting row and returns the written row's id.
 */
package com.ixvonix.lib;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import com.norsalix.art.database.entity.IabInfo;

/** Writes the bought products. */
@Dao
public interface IabInfoDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(IabInfo info);
}
