/*
 * Implements ModuleEventProgressDao on a RoomDatabase. update writes through a reusable
 * insert-or-replace statement inside a transaction. findById queries by event id and copies the
 * first row's two columns into a new ModuleEventProgress. Each method refuses to run on a thread
 * inside a suspending transaction.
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

/** ModuleEventProgressDao in the form Room generates it. */
public final class ModuleEventProgressDao_Impl implements ModuleEventProgressDao {
    public final RoomDatabase __db;
    public final EntityInsertionAdapter<ModuleEventProgress> __insertionAdapterOfModuleEventProgress;

    public ModuleEventProgressDao_Impl(RoomDatabase db) {
        this.__db = db;
        // The statement is prepared once here and shared by every update.
        this.__insertionAdapterOfModuleEventProgress = new EntityInsertionAdapter<ModuleEventProgress>(db) {
            @NonNull
            @Override
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `module_event_progress` (`eventId`,`finishedGroups`) VALUES (?,?)";
            }

            @Override
            protected void bind(@NonNull SupportSQLiteStatement statement, ModuleEventProgress entity) {
                // eventId goes in unchanged, and bindString throws if it is null.
                statement.bindString(1, entity.eventId);
                // A null finishedGroups is stored as "", so a later parse finds no indices instead
                // of failing on null.
                statement.bindString(2, entity.finishedGroups == null ? "" : entity.finishedGroups);
            }
        };
    }

    @Override
    public ModuleEventProgress findById(String id) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM module_event_progress WHERE eventId = ?", 1);
        query.bindString(1, id);
        __db.assertNotSuspendingTransaction();
        // Plain query: no cancellation signal, and the cursor is not copied into memory first.
        Cursor cursor = DBUtil.query(__db, query, false, null);
        try {
            // An event with no stored progress gives null.
            if (!cursor.moveToFirst()) {
                return null;
            }
            ModuleEventProgress row = new ModuleEventProgress();
            // Columns are looked up by name, so a missing column throws instead of reading a wrong
            // field.
            row.eventId = cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "eventId"));
            row.finishedGroups = cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "finishedGroups"));
            return row;
        } finally {
            // Runs on every exit, so the cursor is closed and the query returned to its pool.
            cursor.close();
            query.release();
        }
    }

    @Override
    public void update(ModuleEventProgress row) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfModuleEventProgress.insert(row);
            // Only a completed insert reaches this mark; otherwise endTransaction discards the
            // write.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }
}
