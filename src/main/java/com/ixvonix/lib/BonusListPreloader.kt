/*
 * Decides, from a cached JSON list of finish records, whether to dispatch the bonus task under
 * AppServices.BONUS_KEY. invoke reads the file named by fileName from the config_cache folder on
 * the caller's dispatcher. It then switches to the main dispatcher and compares the count of
 * records finished today with the remote bonus image count minus one. When the folder or file is
 * absent, or anything throws, the dispatch happens only if that count minus one is zero, so a
 * count of 1 needs no records.
 */
package com.ixvonix.lib

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.norsalix.art.model.TaskFinishRecord
import com.norsalix.art.tasklist.LibraryTaskData
import com.norsalix.art.utils.FirebaseRemoteConfigManager
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.ixvonix.lib.FileUtils as FileHelper
import com.ixvonix.lib.DateUtils as DateFormatHelper
import com.ixvonix.lib.CrashReporter as ExceptionLogger

class BonusListPreloader(private val fileName: String) {

    /**
     * Subclassing TypeToken keeps the full List<TaskFinishRecord> type available at runtime, so
     * Gson can build typed elements for the list.
     */
    class TaskRecordListType : TypeToken<List<TaskFinishRecord>>()

    suspend operator fun invoke() {
        try {
            val f =
                FileHelper.getFolder(
                    AppContextProvider.getContext(),
                    "config_cache"
                )
            if (!f.exists()) {
                withContext(Dispatchers.Main) {
                    val emptyBonusSize = FirebaseRemoteConfigManager.getInstance()
                        .getBonusImagesCount() - 1
                    if (emptyBonusSize == 0) {
                        AppServices.dispatch(
                            AppServices.BONUS_KEY,
                            LibraryTaskData.BONUS_TASK
                        )
                    }
                }
            } else {
                val file = File(f, fileName)
                if (file.exists()) {
                    val json = FileHelper.readFile(file.absolutePath)
                    // The result is nullable because Gson returns null for empty JSON input, and a
                    // null list counts as zero records below.
                    val taskList = Gson().fromJson<List<TaskFinishRecord>?>(
                        json,
                        TaskRecordListType().type
                    )
                    withContext(Dispatchers.Main) {
                        // Records finished today
                        val size =
                            taskList?.count { DateFormatHelper.formatDate(it.finishDate, 2) == DateFormatHelper.today() }
                                ?: 0
                        val emptyBonusSize = FirebaseRemoteConfigManager.getInstance()
                            .getBonusImagesCount() - 1
                        // Example: with a bonus image count of 4, the dispatch fires only when
                        // exactly 3 records carry today's date, and a fourth record stops it.
                        if (size == emptyBonusSize) {
                            AppServices.dispatch(
                                AppServices.BONUS_KEY,
                                LibraryTaskData.BONUS_TASK
                            )
                        }
                    }
                } else {
                    withContext(Dispatchers.Main) {
                        val emptyBonusSize = FirebaseRemoteConfigManager.getInstance()
                            .getBonusImagesCount() - 1
                        if (emptyBonusSize == 0) {
                            AppServices.dispatch(
                                AppServices.BONUS_KEY,
                                LibraryTaskData.BONUS_TASK
                            )
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // This fallback runs before logging, so a failure in reading or parsing still
            // dispatches when the count minus one is zero.
            withContext(Dispatchers.Main) {
                val emptyBonusSize = FirebaseRemoteConfigManager.getInstance()
                    .getBonusImagesCount() - 1
                if (emptyBonusSize == 0) {
                    AppServices.dispatch(
                        AppServices.BONUS_KEY,
                        LibraryTaskData.BONUS_TASK
                    )
                }
            }
            ExceptionLogger.log(e)
        }
    }
}
