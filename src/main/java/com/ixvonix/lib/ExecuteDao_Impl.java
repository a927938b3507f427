/*
 * Runs the groupId lookup on the calling thread through Room's pooled query and a cursor.
 */
package com.ixvonix.lib;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

/** ExecuteDao in the form Room generates it. */
public final class ExecuteDao_Impl implements ExecuteDao {
    public final RoomDatabase __db;

    public ExecuteDao_Impl(RoomDatabase db) {
        this.__db = db;
    }

    @Override
    public ExecuteGroup findById(String id) {
        // The query comes from a shared pool, so it must be released; the finally block does that
        // after the cursor closes.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM execute_group WHERE groupId = ?", 1);
        query.bindString(1, id);
        __db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(__db, query, false, null);
        try {
            // groupId is the primary key, so at most one row matches, and no match gives null.
            if (!cursor.moveToFirst()) {
                return null;
            }
            // A missing column throws IllegalArgumentException rather than reading null.
            return new ExecuteGroup(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "groupId")),
                    cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "taskIds")));
        } finally {
            cursor.close();
            query.release();
        }
    }
}
