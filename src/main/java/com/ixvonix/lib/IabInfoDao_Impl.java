/*
 * The insertion adapter holds the SQL and binds an IabInfo's fields into it. insert runs that
 * single statement inside a transaction on the given database.
 */
package com.ixvonix.lib;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.norsalix.art.database.entity.IabInfo;

/** IabInfoDao in the form Room generates it. */
public final class IabInfoDao_Impl implements IabInfoDao {
    public final RoomDatabase __db;
    public final EntityInsertionAdapter<IabInfo> __insertionAdapterOfIabInfo;

    public IabInfoDao_Impl(RoomDatabase db) {
        this.__db = db;
        this.__insertionAdapterOfIabInfo = new EntityInsertionAdapter<IabInfo>(db) {
            @NonNull
            @Override
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `iab_info` (`productId`,`purchaseToken`,`acknowledged`,`purchaseState`,`flags`) VALUES (?,?,?,?,?)";
            }

            @Override
            protected void bind(@NonNull SupportSQLiteStatement statement, IabInfo entity) {
                // Indexes 1 to 5 follow the column order of the query above. productId is bound as
                // a string with no null check, so it must be set; a null purchaseToken is stored
                // as SQL NULL.
                statement.bindString(1, entity.productId);
                if (entity.purchaseToken == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.purchaseToken);
                }
                statement.bindLong(3, entity.acknowledged);
                statement.bindLong(4, entity.purchaseState);
                statement.bindLong(5, entity.flags);
            }
        };
    }

    @Override
    public long insert(IabInfo info) {
        // Room's check that this blocking call is not made inside a suspending transaction.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            long id = __insertionAdapterOfIabInfo.insertAndReturnId(info);
            __db.setTransactionSuccessful();
            return id;
        } finally {
            // Runs on success and on failure. If setTransactionSuccessful was not reached,
            // endTransaction rolls the insert back.
            __db.endTransaction();
        }
    }
}
