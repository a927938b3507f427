/*
 * Room migration from schema version 4 to 5 that adds one integer column to the requests table.
 */
package com.ixvonix.lib;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import org.jetbrains.annotations.NotNull;

public final class Migration4To5 extends Migration {
    public Migration4To5() {
        super(4, 5);
    }

    @Override
    public final void migrate(@NotNull SupportSQLiteDatabase frameworkSQLiteDatabase) {
        // A NOT NULL column needs a default so existing rows stay valid; DEFAULT 1 fills every
        // existing row and any new row inserted without a value.
        frameworkSQLiteDatabase.execSQL("ALTER TABLE 'requests' ADD COLUMN '_download_on_enqueue' INTEGER NOT NULL DEFAULT 1");
    }
}
