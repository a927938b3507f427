/*
 * Supplies the database Room opens for AppDatabase: an open helper that creates the eight tables
 * on first open, an invalidation tracker over them, table clearing, and DAOs made on first
 * request. When the database opens, the callback stores it and starts the tracker, and only after
 * that do DAO queries and observers work.
 */
package com.norsalix.art.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import com.ixvonix.lib.ExecuteDao;
import com.ixvonix.lib.ExecuteDao_Impl;
import com.ixvonix.lib.GiftDao;
import com.ixvonix.lib.IabInfoDao;
import com.ixvonix.lib.IabInfoDao_Impl;
import com.ixvonix.lib.ModuleEventDao;
import com.ixvonix.lib.ModuleEventDao_Impl;
import com.ixvonix.lib.ModuleEventProgressDao;
import com.ixvonix.lib.ModuleEventProgressDao_Impl;
import com.ixvonix.lib.ModuleTaskIdsDao;
import com.ixvonix.lib.ModuleTaskIdsDaoImpl;
import java.util.HashMap;

/** AppDatabase in the form Room's annotation processor generates it (the build runs none). */
public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Every table the schema creates. A table left out of this list would be neither watched by
     * the tracker nor emptied by clearAllTables.
     */
    private static final String[] TABLES = {"execute_state", "unlock_task_info", "gift", "iab_info", "execute_group",
            "module_event_record", "module_event_progress", "module_task_ids"};

    /**
     * Each DAO field is volatile so that the double-checked creation below hands other threads a
     * fully built DAO; each DAO is made once per database instance.
     */
    private volatile ExecuteDao executeDao;
    private volatile GiftDao giftDao;
    private volatile IabInfoDao iabInfoDao;
    private volatile ModuleEventDao moduleEventDao;
    private volatile ModuleEventProgressDao moduleEventProgressDao;
    private volatile ModuleTaskIdsDao moduleTaskIdsDao;

    @NonNull
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration config) {
        // Schema version 1 matches the @Database version, so the helper calls onCreate for a new
        // file and onUpgrade only when the versions differ.
        SupportSQLiteOpenHelper.Callback callback = new SupportSQLiteOpenHelper.Callback(1) {
            @Override
            public void onCreate(@NonNull SupportSQLiteDatabase db) {
                // IF NOT EXISTS lets these statements run on a file that already has the table
                // without failing. Each key is a text id, so a task, gift, product, group, module
                // or event has at most one row. Java primitives become NOT NULL INTEGER columns,
                // and Strings become nullable TEXT except for the @NonNull keys.
                db.execSQL("CREATE TABLE IF NOT EXISTS `execute_state` (`taskId` TEXT NOT NULL, `status` TEXT, `executedSections` TEXT, `totalSections` INTEGER NOT NULL, `lastUpdateTime` INTEGER NOT NULL, PRIMARY KEY(`taskId`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `unlock_task_info` (`taskId` TEXT NOT NULL, `source` TEXT, `time` INTEGER NOT NULL, PRIMARY KEY(`taskId`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `gift` (`id` TEXT NOT NULL, `time` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `iab_info` (`productId` TEXT NOT NULL, `purchaseToken` TEXT, `acknowledged` INTEGER NOT NULL, `purchaseState` INTEGER NOT NULL, `flags` INTEGER NOT NULL, PRIMARY KEY(`productId`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `execute_group` (`groupId` TEXT NOT NULL, `taskIds` TEXT, PRIMARY KEY(`groupId`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `module_event_record` (`moduleId` TEXT NOT NULL, `taskIds` TEXT, PRIMARY KEY(`moduleId`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `module_event_progress` (`eventId` TEXT NOT NULL, `finishedGroups` TEXT, PRIMARY KEY(`eventId`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `module_task_ids` (`moduleId` TEXT NOT NULL, `taskIds` TEXT, PRIMARY KEY(`moduleId`))");
            }

            @Override
            public void onUpgrade(@NonNull SupportSQLiteDatabase db, int oldVersion, int newVersion) {
            }

            @Override
            public void onOpen(@NonNull SupportSQLiteDatabase db) {
                // The database reads as open, and the tracker's triggers tell observers of writes.
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }
        };
        // The helper takes the file name and the factory from Room's configuration, so the name
        // given to databaseBuilder decides which file opens.
        SupportSQLiteOpenHelper.Configuration helperConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name).callback(callback).build();
        return config.sqliteOpenHelperFactory.create(helperConfig);
    }

    @NonNull
    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // The empty maps mean no shadow tables and no views, so the tracker watches exactly the
        // tables in TABLES.
        return new InvalidationTracker(this, new HashMap<>(0), new HashMap<>(0), TABLES);
    }

    @Override
    public void clearAllTables() {
        // Refuses to run on the main thread, as Room requires for blocking writes, and does so
        // before the database is opened.
        super.assertNotMainThread();
        SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        // All the DELETEs share one transaction. If any of them fails, setTransactionSuccessful is
        // never reached and endTransaction rolls back every table, so the database is never left
        // half cleared.
        try {
            super.beginTransaction();
            for (String table : TABLES) {
                db.execSQL("DELETE FROM `" + table + "`");
            }
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
        }
    }

    @Override
    public ExecuteDao getExecuteDao() {
        // The unlocked read skips the lock once the DAO exists. The second check inside the lock
        // stops two threads that both saw null from making two DAOs. The getters below follow the
        // same pattern.
        if (executeDao == null) {
            synchronized (this) {
                if (executeDao == null) executeDao = new ExecuteDao_Impl(this);
            }
        }
        return executeDao;
    }

    @Override
    public GiftDao giftDao() {
        if (giftDao == null) {
            synchronized (this) {
                if (giftDao == null) giftDao = new GiftDao(this);
            }
        }
        return giftDao;
    }

    @Override
    public IabInfoDao iabInfoDao() {
        if (iabInfoDao == null) {
            synchronized (this) {
                if (iabInfoDao == null) iabInfoDao = new IabInfoDao_Impl(this);
            }
        }
        return iabInfoDao;
    }

    @Override
    public ModuleEventDao moduleEventDao() {
        if (moduleEventDao == null) {
            synchronized (this) {
                if (moduleEventDao == null) moduleEventDao = new ModuleEventDao_Impl(this);
            }
        }
        return moduleEventDao;
    }

    @Override
    public ModuleEventProgressDao moduleEventProgressDao() {
        if (moduleEventProgressDao == null) {
            synchronized (this) {
                if (moduleEventProgressDao == null) moduleEventProgressDao = new ModuleEventProgressDao_Impl(this);
            }
        }
        return moduleEventProgressDao;
    }

    @Override
    public ModuleTaskIdsDao moduleTaskIdsDao() {
        if (moduleTaskIdsDao == null) {
            synchronized (this) {
                if (moduleTaskIdsDao == null) moduleTaskIdsDao = new ModuleTaskIdsDaoImpl(this);
            }
        }
        return moduleTaskIdsDao;
    }
}
