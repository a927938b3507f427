/*
 * Decides the popups shown after a task finishes by counting today's finished tasks from a cached
 * JSON file. It reads the file from the config_cache directory, parses it into TaskFinishRecord
 * objects and keeps only today's records. A non-empty result is stored under "prefTodayDoneTask".
 * Five static activity methods are then called on Main in a fixed order with that count. A missing
 * directory, a missing file or a caught exception all lead to the same five calls with a count of
 * 0 and a null list.
 */
package com.ixvonix.lib

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.norsalix.art.activity.TaskFinishedWithRecommendListActivity
import com.norsalix.art.model.TaskFinishRecord
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.ixvonix.lib.FileUtils as FileHelper
import com.ixvonix.lib.DateUtils as DateFormatUtils

class CheckCanShowPopupTask(
    private val activity: TaskFinishedWithRecommendListActivity,
    private val cacheFileName: String
) {
    /**
     * Must run in a coroutine: the file read and the parse run on the caller's dispatcher, and the
     * activity calls run on Main.
     */
    suspend fun checkCanShowPopup() {
        try {
            val cacheDir = FileHelper.getDir(AppContextProvider.getContext(), "config_cache")
            if (!cacheDir.exists()) {
                withContext(Dispatchers.Main) {
                    TaskFinishedWithRecommendListActivity.showBonusRewardDialog(activity, 0)
                    TaskFinishedWithRecommendListActivity.showUnlockPopup(activity, null)
                    TaskFinishedWithRecommendListActivity.setupDiscoverPop(activity, 0)
                    TaskFinishedWithRecommendListActivity.setupTaskCompletedLayout(activity)
                    TaskFinishedWithRecommendListActivity.showDailyQuestDialog(activity, 0)
                }
                return
            }
            val file = File(cacheDir, cacheFileName)
            if (file.exists()) {
                val content = FileHelper.readText(file.absolutePath)
                // TypeToken keeps the generic element type, which is erased at runtime, so Gson
                // builds TaskFinishRecord elements rather than untyped maps.
                val type = object : TypeToken<List<TaskFinishRecord>>() {}.type
                // Nullable result: a null list flows on as a null todayList and a count of 0.
                val cachedList: List<TaskFinishRecord>? = Gson().fromJson(content, type)
                withContext(Dispatchers.Main) {
                    // Keep only the records finished today
                    val todayList = cachedList?.filter {
                        // Each record's finishDate is formatted with style 2 and compared to
                        // today(). For example, a record finished yesterday produces a different
                        // string and is dropped.
                        DateFormatUtils.formatDate(it.finishDate, 2) == DateFormatUtils.today()
                    }?.toMutableList()
                    // Saved only when at least one record is from today, so an empty result never
                    // overwrites the stored list.
                    if (!todayList.isNullOrEmpty()) {
                        TaskRecordStore.save(todayList, "prefTodayDoneTask")
                    }
                    // With 3 records from today, 3 goes to the bonus, discover and daily-quest
                    // calls. If the cache has records but none from today, showUnlockPopup gets an
                    // empty list rather than null.
                    TaskFinishedWithRecommendListActivity.showBonusRewardDialog(activity, todayList?.size ?: 0)
                    TaskFinishedWithRecommendListActivity.showUnlockPopup(activity, todayList)
                    TaskFinishedWithRecommendListActivity.setupDiscoverPop(activity, todayList?.size ?: 0)
                    TaskFinishedWithRecommendListActivity.setupTaskCompletedLayout(activity)
                    TaskFinishedWithRecommendListActivity.showDailyQuestDialog(activity, todayList?.size ?: 0)
                }
            } else {
                withContext(Dispatchers.Main) {
                    TaskFinishedWithRecommendListActivity.showBonusRewardDialog(activity, 0)
                    TaskFinishedWithRecommendListActivity.showUnlockPopup(activity, null)
                    TaskFinishedWithRecommendListActivity.setupDiscoverPop(activity, 0)
                    TaskFinishedWithRecommendListActivity.setupTaskCompletedLayout(activity)
                    TaskFinishedWithRecommendListActivity.showDailyQuestDialog(activity, 0)
                }
            }
        } catch (e: Exception) {
            withContext(Dispatchers.Main) {
                TaskFinishedWithRecommendListActivity.showBonusRewardDialog(activity, 0)
                TaskFinishedWithRecommendListActivity.showUnlockPopup(activity, null)
                TaskFinishedWithRecommendListActivity.setupDiscoverPop(activity, 0)
                TaskFinishedWithRecommendListActivity.setupTaskCompletedLayout(activity)
                TaskFinishedWithRecommendListActivity.showDailyQuestDialog(activity, 0)
            }
            // Reported only after the fallback UI calls have run on Main.
            handle(e)
        }
    }
}
