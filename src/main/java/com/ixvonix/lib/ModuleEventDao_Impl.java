/*
 * Implements ModuleEventDao over a RoomDatabase. save runs one insert-or-replace statement inside
 * a transaction, and find runs a one-parameter query and maps the first row into a
 * ModuleEventRecord. Both methods first assert that the calling thread is not inside a suspending
 * transaction.
 */
package com.ixvonix.lib;

import android.database.Cursor;
import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

/** ModuleEventDao in the form Room generates it. */
public final class ModuleEventDao_Impl implements ModuleEventDao {
    public final RoomDatabase __db;
    public final EntityInsertionAdapter<ModuleEventRecord> __insertionAdapterOfModuleEventRecord;

    public ModuleEventDao_Impl(RoomDatabase db) {
        this.__db = db;
        // The adapter prepares the insert statement once and reuses it for every save.
        this.__insertionAdapterOfModuleEventRecord = new EntityInsertionAdapter<ModuleEventRecord>(db) {
            @NonNull
            @Override
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `module_event_record` (`moduleId`,`taskIds`) VALUES (?,?)";
            }

            @Override
            protected void bind(@NonNull SupportSQLiteStatement statement, ModuleEventRecord entity) {
                // bindString rejects null, so moduleId must be set before saving.
                statement.bindString(1, entity.moduleId);
                // A null taskIds is written as "", so this path never stores null in the column.
                statement.bindString(2, entity.taskIds == null ? "" : entity.taskIds);
            }
        };
    }

    @Override
    public ModuleEventRecord find(String id) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM module_event_record WHERE moduleId = ?", 1);
        query.bindString(1, id);
        __db.assertNotSuspendingTransaction();
        // The query runs without a cancellation signal and without first copying the cursor into
        // memory.
        Cursor cursor = DBUtil.query(__db, query, false, null);
        try {
            // A missing id yields null rather than an empty record.
            if (!cursor.moveToFirst()) {
                return null;
            }
            ModuleEventRecord row = new ModuleEventRecord();
            // getColumnIndexOrThrow fails loudly when a column is absent instead of reading a
            // wrong index.
            row.moduleId = cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "moduleId"));
            row.taskIds = cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "taskIds"));
            return row;
        } finally {
            // The cursor is closed and the pooled query released even when mapping throws.
            cursor.close();
            query.release();
        }
    }

    @Override
    public void save(ModuleEventRecord row) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfModuleEventRecord.insert(row);
            // Without this mark, endTransaction rolls the insert back, as happens when insert
            // throws.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }
}
