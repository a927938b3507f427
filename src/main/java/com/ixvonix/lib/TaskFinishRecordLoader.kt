/*
 * Counts today's task-finish records owned by "module_detail" from a cached JSON file and reports
 * that count as a "Daily_TaskFinish_onCreate" analytics event on the main thread. If the cache
 * directory or the file is absent, or anything throws, a count of 0 is sent instead, and
 * exceptions also go to ExceptionReporter.
 */
package com.ixvonix.lib

import android.os.Bundle
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.norsalix.art.model.TaskFinishRecord
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 日常任务完成次数
 */
class TaskFinishRecordLoader(
    private val fileName: String
) {

    suspend fun load() {
        try {
            val cacheFile = FileUtils.getDir(AppContextProvider.get(), "config_cache")
            if (!cacheFile.exists()) {
                withContext(Dispatchers.Main) {
                    Analytics.AnalyticsLogger.dispatchEvent(Bundle().apply {
                        putInt("count", 0)
                    }, "Daily_TaskFinish_onCreate")
                }
                return
            }
            // The record file is looked up by fileName inside the "config_cache" directory.
            val file = File(cacheFile, fileName)
            if (!file.exists()) {
                withContext(Dispatchers.Main) {
                    Analytics.AnalyticsLogger.dispatchEvent(Bundle().apply {
                        putInt("count", 0)
                    }, "Daily_TaskFinish_onCreate")
                }
                return
            }
            //读取文件内容
            val jsonStr = FileUtils.readText(file.absolutePath)
            // 使用 Gson 解析 JSON 字符串到 TaskFinishRecord 对象
            val records: List<TaskFinishRecord>? = Gson().fromJson<List<TaskFinishRecord>>(
                jsonStr,
                TaskFinishRecordListToken().type
            )

            // A record counts only if its finishDate, formatted with style 2, equals
            // DateUtils.today(); a null parse result gives 0.
            withContext(Dispatchers.Main) {
                Analytics.AnalyticsLogger.dispatchEvent(Bundle().apply {
                    putInt(
                        "count",
                        records?.filter { record ->
                            DateUtils.formatDate(record.finishDate, 2) == DateUtils.today() && record.owner == "module_detail"
                        }?.size ?: 0,
                    )
                }, "Daily_TaskFinish_onCreate")
            }

        } catch (ex: Exception) {
            // Parse or read failures still emit a zero-count event before the exception is
            // reported.
            withContext(Dispatchers.Main) {
                Analytics.AnalyticsLogger.dispatchEvent(Bundle().apply {
                    putInt("count", 0)
                }, "Daily_TaskFinish_onCreate")
            }
            ExceptionReporter.report(ex)
        }
    }

    /**
     * Subclassing TypeToken keeps the generic List<TaskFinishRecord> type at runtime, so Gson
     * builds TaskFinishRecord elements rather than maps.
     */
    class TaskFinishRecordListToken : TypeToken<List<TaskFinishRecord>>()


}
