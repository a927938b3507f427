/*
 * Holds the database and a Room insertion adapter for gift rows; the adapter writes one row per
 * Gift with its id and time.
 */
package com.ixvonix.lib;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.norsalix.art.database.entity.Gift;

/** Writes the gifts received, in the form Room generates a DAO. */
public final class GiftDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<Gift> insertAdapter;

    public GiftDao(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityInsertionAdapter<Gift>(database) {
            @NonNull
            @Override
            protected String createQuery() {
                // OR REPLACE makes a row that conflicts on a unique key replace the stored row
                // instead of failing the insert.
                return "INSERT OR REPLACE INTO `gift` (`id`,`time`) VALUES (?,?)";
            }

            @Override
            protected void bind(@NonNull SupportSQLiteStatement statement, Gift entity) {
                // Bind indexes start at 1 and follow the column list: 1 is id and 2 is time.
                statement.bindString(1, entity.id);
                statement.bindLong(2, entity.time);
            }
        };
    }
}
