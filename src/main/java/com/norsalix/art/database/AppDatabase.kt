/*
 * Hands out one Room database for the process, kept in a volatile field behind double-checked
 * locking. Room finds the concrete class by appending _Impl to AppDatabase's name, so
 * AppDatabase_Impl supplies the tables, the open helper and the DAOs. The no-argument getInstance
 * finds the running Application itself, for callers without a Context.
 */
package com.norsalix.art.database

import android.app.Application
import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.ixvonix.lib.ExecuteDao
import com.ixvonix.lib.ExecuteGroup
import com.ixvonix.lib.GiftDao
import com.ixvonix.lib.IabInfoDao
import com.ixvonix.lib.ModuleEventDao
import com.ixvonix.lib.ModuleEventProgress
import com.ixvonix.lib.ModuleEventProgressDao
import com.ixvonix.lib.ModuleEventRecord
import com.ixvonix.lib.ModuleTaskIds
import com.ixvonix.lib.ModuleTaskIdsDao
import com.norsalix.art.database.entity.ExecuteState
import com.norsalix.art.database.entity.Gift
import com.norsalix.art.database.entity.IabInfo
import com.norsalix.art.database.entity.UnlockTaskInfo

/** The app's Room database: colouring progress, unlocks, gifts, purchases and module events. */
@Database(
    entities = [ExecuteState::class, UnlockTaskInfo::class, Gift::class, IabInfo::class, ExecuteGroup::class,
        ModuleEventRecord::class, ModuleEventProgress::class, ModuleTaskIds::class],
    version = 1,
    exportSchema = false
)
abstract class AppDatabase : RoomDatabase() {
    abstract fun getExecuteDao(): ExecuteDao
    abstract fun giftDao(): GiftDao
    abstract fun iabInfoDao(): IabInfoDao
    abstract fun moduleEventDao(): ModuleEventDao
    abstract fun moduleEventProgressDao(): ModuleEventProgressDao
    abstract fun moduleTaskIdsDao(): ModuleTaskIdsDao

    companion object {
        const val DATABASE_NAME = "painting.db"

        @Volatile
        private var database: AppDatabase? = null

        /** The one database of the running application. */
        @JvmStatic
        fun getInstance(): AppDatabase = getInstance(currentApplication())

        @JvmStatic
        fun getInstance(context: Context): AppDatabase =
            database ?: synchronized(this) {
                // Using applicationContext keeps the long-lived singleton from holding an
                // Activity. The second null check inside the lock stops a thread that waited for
                // the lock from building a second database.
                database ?: Room.databaseBuilder(context.applicationContext, AppDatabase::class.java, DATABASE_NAME)
                    .build().also { database = it }
            }

        /**
         * Calls the framework's ActivityThread.currentApplication through reflection, so no
         * Context argument is needed; it throws if the class or the method cannot be reached.
         */
        private fun currentApplication(): Context =
            Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Application
    }
}
