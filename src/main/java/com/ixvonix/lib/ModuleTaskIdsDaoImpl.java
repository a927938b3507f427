/*
 * Implements ModuleTaskIdsDao's single insert with a reusable insert-or-replace statement. The
 * statement runs inside a transaction that commits only when the insert finishes without throwing.
 */
package com.ixvonix.lib;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/** ModuleTaskIdsDao in the form Room generates it. */
public final class ModuleTaskIdsDaoImpl implements ModuleTaskIdsDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<ModuleTaskIds> insertionAdapter;

    public ModuleTaskIdsDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<ModuleTaskIds>(database) {
            @NonNull
            @Override
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `module_task_ids` (`moduleId`,`taskIds`) VALUES (?,?)";
            }

            @Override
            protected void bind(@NonNull SupportSQLiteStatement statement, ModuleTaskIds entity) {
                statement.bindString(1, entity.moduleId);
                // A null taskIds is stored as "", so the column always gets text from this path.
                statement.bindString(2, entity.taskIds == null ? "" : entity.taskIds);
            }
        };
    }

    @Override
    public long insert(ModuleTaskIds row) {
        // Room's check that this blocking call is not made inside a suspending transaction.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // insertAndReturnId gives the SQLite rowid of the written row; it is marked successful
            // here but returned only after endTransaction commits.
            long id = insertionAdapter.insertAndReturnId(row);
            database.setTransactionSuccessful();
            return id;
        } finally {
            database.endTransaction();
        }
    }
}
