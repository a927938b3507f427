/*
 * Holds the state for the daily sign-in and weekly task screen and publishes it as LiveData. At
 * construction a background coroutine loads the task execution records from the config_cache
 * directory and assigns them on the main thread, possibly clearing every stored record file on a
 * Monday. loadTaskInfo needs those records, so a call made earlier only sets a flag and is
 * replayed once loading ends. It takes the task list from the remote config, counts each task's
 * finishes this week from its own record file, then sets progress and status and publishes the
 * list once every task is done. The sign record is read lazily from preferences under the same
 * Monday rule.
 */
package com.ixvonix.lib

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.color.by.numbers.coloring.events.R
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.norsalix.art.PaintingApplication
import com.norsalix.art.model.ItemSignInfo
import com.norsalix.art.model.ItemTaskInfo
import com.norsalix.art.model.SignRecordInfo
import com.norsalix.art.model.TargetPageEnum
import com.norsalix.art.model.TaskExecuteRecord
import com.norsalix.art.model.TaskFinishRecord
import com.norsalix.art.model.TaskStatusEnum
import com.norsalix.art.utils.FirebaseRemoteConfigManager
import java.io.File
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.ixvonix.lib.PrefUtils as PrefManager
import com.ixvonix.lib.FileUtils as FileManager
import com.ixvonix.lib.FileUtils
import com.ixvonix.lib.TaskRecordStore as TaskRecordManager

class TaskViewModel : ViewModel() {

    private val signInfoData = MutableLiveData<List<ItemSignInfo>>()
    val signInfo: LiveData<List<ItemSignInfo>> = signInfoData
    private val taskInfoData = MutableLiveData<List<ItemTaskInfo>>()
    val taskInfo: LiveData<List<ItemTaskInfo>> = taskInfoData

    /**
     * Returns the same taskInfo LiveData, so observers of either see identical updates.
     */
    fun taskLiveData(): LiveData<List<ItemTaskInfo>> = taskInfo
    private val taskSystemEnabledData = MutableLiveData<Boolean>()
    val taskSystemEnabled: LiveData<Boolean> = taskSystemEnabledData

    /**
     * Maps a sign-in day number from 1 to 7 to its background drawable; any other day number has
     * no entry.
     */
    private val dayBackgroundResIds = mapOf(
        1 to R.drawable.bg_sign_first_day,
        2 to R.drawable.bg_sign_second_day,
        3 to R.drawable.bg_sign_third_day,
        4 to R.drawable.bg_sign_fourth_day,
        5 to R.drawable.bg_sign_fifth_day,
        6 to R.drawable.bg_sign_sixth_day,
        7 to R.drawable.bg_sign_seventh_day
    )

    /**
     * Icon per target page value; loadTaskInfo falls back to the TARGET_PAGE_ALL icon for pages
     * not listed here.
     */
    private val targetPageBackgroundResIds = mapOf(
        TargetPageEnum.TARGET_PAGE_ALL.value to R.drawable.ic_task_finish_pics,
        TargetPageEnum.TARGET_PAGE_CATEGORY.value to R.drawable.ic_task_finish_category_pics,
        TargetPageEnum.TARGET_PAGE_DAILY.value to R.drawable.ic_task_finish_daily_pics,
        TargetPageEnum.TARGET_PAGE_RECOMMEND.value to R.drawable.ic_task_finish_guess_pics
    )


    /**
     * Computed once per view model on first access. A missing or unparsable preference gives a
     * null record, because parse errors are swallowed, and leads to the reset path below.
     */
    val signRecord: SignRecordInfo by lazy {
        var record: SignRecordInfo? = null
        try {
            record = Gson().fromJson(PrefManager.getString("prefTaskSignRecord"),
                SignRecordInfo::class.java)
        } catch (e: Exception) {
        }
        if (record != null) {
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = System.currentTimeMillis()
            // On Monday the stored record is kept only if it was signed today
            if (calendar.get(Calendar.DAY_OF_WEEK) != Calendar.MONDAY || record.lastSignDate == DateUtils.today()) {
                return@lazy record
            }
        }
        // Reached for a null record or a stale one on a Monday; the stored JSON is blanked so
        // later reads also start from an empty SignRecordInfo.
        PrefManager.putString("prefTaskSignRecord", "")
        return@lazy SignRecordInfo()
    }

    /**
     * Assigned only on the main thread by the init coroutine; reading it earlier throws, which is
     * why loadTaskInfo checks isInitialized first.
     */
    lateinit var taskExecuteRecord: List<TaskExecuteRecord>

    /** Set when loadTaskInfo is asked for before init has assigned taskExecuteRecord. */
    private var reloadPending = false

    init {
        // Every exit path, including the early returns, falls through the finally block, so a
        // deferred loadTaskInfo call is always replayed once.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val finishRecordFile =
                    FileUtils.getDir(AppContextProvider.getContext(), "config_cache")
                if (!finishRecordFile.exists()) {
                    withContext(Dispatchers.Main) {
                        taskExecuteRecord = ArrayList()
                    }
                    return@launch
                }
                val file = File(finishRecordFile, "prefTaskExecuteRecord")
                if (file.exists()) {
                    val content = FileManager.readText(file.absolutePath)
                    // Gson can return null here for empty content; that case skips the Monday
                    // check and leaves an empty list without deleting anything.
                    val records = Gson().fromJson<MutableList<TaskExecuteRecord>>(content, object : TypeToken<MutableList<TaskExecuteRecord>>() {}.type)
                    withContext(Dispatchers.Main) {
                        if (records != null) {
                            val calendar = Calendar.getInstance()
                            calendar.timeInMillis = System.currentTimeMillis()
                            // On Monday all records are cleared unless one was signed today
                            if (calendar.get(Calendar.DAY_OF_WEEK) != Calendar.MONDAY ||
                                records.any { it.lastSignDate == DateUtils.today() }
                            ) {
                                taskExecuteRecord = records
                                return@withContext
                            }
                            // Reached only when records exist, today is Monday and none was signed
                            // today: the execute record and all four finish-record files are
                            // removed so the new week starts from zero.
                            TaskRecordManager.remove("prefTaskExecuteRecord")
                            TaskRecordManager.remove("prefRecommendTaskFinishRecord")
                            TaskRecordManager.remove("prefCategoryTaskFinishRecord")
                            TaskRecordManager.remove("prefDailyTaskFinishRecord")
                            TaskRecordManager.remove("prefAllTaskFinishRecord")
                        }
                        taskExecuteRecord = ArrayList()
                    }
                } else {
                    withContext(Dispatchers.Main) {
                        taskExecuteRecord = ArrayList()
                    }
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    taskExecuteRecord = ArrayList()
                }
                CrashReporter.report(e)
            } finally {
                withContext(Dispatchers.Main) {
                    if (reloadPending) {
                        reloadPending = false
                        // Several early loadTaskInfo calls collapse into this single replay.
                        loadTaskInfo()
                    }
                }
            }
        }
    }

    /** The names the daily task dialog reads these by. */
    val signList: LiveData<List<ItemSignInfo>> get() = signInfo
    /**
     * Exposes the backing MutableLiveData, but typed as read-only LiveData.
     */
    val mutableSignList: LiveData<List<ItemSignInfo>> get() = signInfoData
    val taskList: LiveData<List<ItemTaskInfo>> get() = taskInfo
    val signBgResIds: Map<Int, Int> get() = dayBackgroundResIds

    /** Set when the daily task dialog should close (the user left to reach a task's target). */
    val dismissEvent = MutableLiveData<Boolean>()

    fun refresh() = loadTaskInfo()

    fun loadTaskInfo() {
        // Status depends on taskExecuteRecord, so the load is postponed until init assigns it on
        // the main thread.
        if (!::taskExecuteRecord.isInitialized) {
            reloadPending = true
            return
        }
        val taskListConfig =
            FirebaseRemoteConfigManager.getInstance().taskListConfig
        // Only an explicit true enables the system; a null config or flag yields false.
        taskSystemEnabledData.value = taskListConfig?.taskSystemEnabled == true
        val originTaskList = taskListConfig?.tasks
        val taskList =
            originTaskList?.filter {
                if (it.targetPage == TargetPageEnum.TARGET_PAGE_RECOMMEND.value) {
                    // Recommend-page tasks are kept only while the application's showRecommendList
                    // flag is set.
                    return@filter PaintingApplication.showRecommendList
                }
                return@filter true
            }

        // Counts down on the main thread as each task's coroutine finishes, so decrements never
        // race.
        var remaining = taskList?.size ?: 0
        taskList?.forEachIndexed { index, it ->
            it.iconResId =
                targetPageBackgroundResIds[it.targetPage] ?: targetPageBackgroundResIds[TargetPageEnum.TARGET_PAGE_ALL.value] ?: 0
            // Picks the finish-record file for the task's page; any page other than recommend,
            // category or daily shares the all-pages file.
            val recordTaskInfo: String = when (it.targetPage) {
                TargetPageEnum.TARGET_PAGE_RECOMMEND.value -> {
                    "prefRecommendTaskFinishRecord"
                }
                TargetPageEnum.TARGET_PAGE_CATEGORY.value -> {
                    "prefCategoryTaskFinishRecord"
                }
                TargetPageEnum.TARGET_PAGE_DAILY.value -> {
                    "prefDailyTaskFinishRecord"
                }
                else -> {
                    "prefAllTaskFinishRecord"
                }
            }
            // One coroutine per task. They may finish in any order, but each writes only its own
            // item.
            CoroutineScope(Dispatchers.IO).launch {
                try {
                    val recordFile = FileUtils.getDir(AppContextProvider.getContext(), "config_cache")
                    if (!recordFile.exists()) {
                        withContext(Dispatchers.Main) {
                            // Progress becomes 0 for a positive finishCount; a zero or negative
                            // finishCount is copied as is, which makes progress >= finishCount and
                            // so marks the task finished.
                            it.progress = if (it.finishCount > 0) 0 else it.finishCount
                            updateTaskStatus(it)
                            // Each task updates its own item in place, and the whole list is
                            // published once every task's coroutine has finished.
                            if (--remaining == 0) {
                                taskInfoData.value = taskList
                            }
                        }
                        return@launch
                    }
                    val file =
                        File(recordFile, recordTaskInfo)
                    if (file.exists()) {
                        val content = FileManager.readText(file.absolutePath)
                        // Null records, as for empty content, give a total of 0 through the ?.size
                        // ?: 0 fallback.
                        val records = Gson().fromJson<List<TaskFinishRecord>>(content, object : TypeToken<List<TaskFinishRecord>>() {}.type)
                        withContext(Dispatchers.Main) {

                            // Counts the records finished since the start of the current week (Monday)
                            val totalProgress = records?.filter {
                                val finishDate = it.finishDate
                                val calendar = Calendar.getInstance()
                                calendar.timeInMillis = System.currentTimeMillis()
                                // Sunday is DAY_OF_WEEK 1, so Monday minus Sunday would be +1 and
                                // jump ahead to the next Monday; stepping back to Saturday first
                                // keeps it in the current week.
                                if (calendar[Calendar.DAY_OF_WEEK] == Calendar.SUNDAY) {
                                    calendar.add(Calendar.DATE, -1)
                                }
                                calendar[Calendar.HOUR_OF_DAY] = 0
                                calendar[Calendar.MINUTE] = 0
                                calendar[Calendar.SECOND] = 0
                                calendar[Calendar.MILLISECOND] = 0
                                calendar.firstDayOfWeek = Calendar.MONDAY
                                val day = calendar[Calendar.DAY_OF_WEEK]
                                // Moves to Monday midnight. On a Wednesday (4) it adds 2 - 4 = -2
                                // days; on a Sunday, now Saturday (7), it adds 2 - 7 = -5 days.
                                calendar.add(Calendar.DATE, calendar.firstDayOfWeek - day)
                                val monday = calendar.time
                                // finishDate is compared as epoch milliseconds, so a finish
                                // exactly at Monday midnight counts.
                                return@filter finishDate >= monday.time
                            }?.size ?: 0

                            // Caps progress at the target: 5 finishes this week with finishCount 3
                            // gives progress 3.
                            it.progress = totalProgress.coerceAtMost(it.finishCount)
                            updateTaskStatus(it)
                            if (--remaining == 0) {
                                taskInfoData.value = taskList
                            }
                        }
                    } else {
                        withContext(Dispatchers.Main) {
                            it.progress = if (it.finishCount > 0) 0 else it.finishCount
                            updateTaskStatus(it)
                            if (--remaining == 0) {
                                taskInfoData.value = taskList
                            }
                        }
                    }
                } catch (e: Exception) {
                    withContext(Dispatchers.Main) {
                        it.progress = if (it.finishCount > 0) 0 else it.finishCount
                        updateTaskStatus(it)
                        if (--remaining == 0) {
                            taskInfoData.value = taskList
                        }
                    }
                    // The task still shows zero progress and counts toward publishing before the
                    // error is reported.
                    CrashReporter.report(e)
                }
            }
        } ?: kotlin.run { taskInfoData.value = taskList }
    }

    /**
     * Needs taskExecuteRecord to be initialized, which loadTaskInfo ensures before calling it.
     */
    private fun updateTaskStatus(it: ItemTaskInfo) {
        it.status = if (it.progress >= it.finishCount) {
            // A reached target is looked up by both taskId and targetPage. With finishCount 3,
            // progress 3 and no matching record, the status is WAIT_RECEIVE.
            taskExecuteRecord.firstOrNull { record ->
                record.taskId == it.taskId && record.targetPage == it.targetPage
            }?.run {
                // A matching record that can still grant a reward stays waiting; otherwise the
                // reward counts as collected.
                if (canReceiveReward) {
                    TaskStatusEnum.TASK_STATUS_WAIT_RECEIVE.value
                } else {
                    TaskStatusEnum.TASK_STATUS_COMPLETED.value
                }
            } ?: TaskStatusEnum.TASK_STATUS_WAIT_RECEIVE.value
        } else {
            // Any progress below finishCount gives the default status, whatever the execute
            // records hold.
            TaskStatusEnum.TASK_STATUS_DEFAULT.value
        }
    }

}
