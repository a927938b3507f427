/*
 * Sends an analytics event carrying the count of tasks finished today, read from a JSON file named
 * after the template under the config_cache directory. reportEvent reads and parses on the
 * caller's dispatcher and switches to Main only to send. Each path, failures included, ends by
 * sending the event with a count. ReportEventSuspendLambda only forwards its captured values to
 * reportEvent.
 */
package com.ixvonix.lib

import android.os.Bundle
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.norsalix.art.model.TaskFinishRecord
import java.io.File
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.ixvonix.lib.FileUtils as FileHelper

suspend fun reportEvent(curTemplate: String, myEvent: String, param: Bundle?) {
    try {
        // A missing cache directory or template file is not treated as an error: the event still
        // goes out, with count 0.
        val cacheDir = FileHelper.cacheDir(AppContextProvider.get(), "config_cache")

        if (!cacheDir.exists()) {
            withContext(Dispatchers.Main) {
                // apply writes count into the caller's Bundle itself when one is passed, so that
                // Bundle is changed in place.
                Analytics.AnalyticsLogger.sendEvent((param ?: Bundle()).apply {
                    putInt("count", 0)
                }, myEvent)
            }
            return
        }

        val path = File(cacheDir, curTemplate)

        if (!path.exists()) {
            // 文件不存在，报告空事件
            withContext(Dispatchers.Main) {
                Analytics.AnalyticsLogger.sendEvent((param ?: Bundle()).apply {
                    putInt("count", 0)
                }, myEvent)
            }
            return
        }

        // 读取保存文件
        val strData = FileHelper.readFile(path.absolutePath)

        // Gson yields null for empty file text, which the null-safe chain below turns into count
        // 0.
        val resultJson = Gson().fromJson<List<TaskFinishRecord>>(
            strData,
            object : TypeToken<List<TaskFinishRecord>>() {}.type
        )

        withContext(Dispatchers.Main) {
            // Counts records whose finishDate, formatted by DateUtils, equals today's string;
            // three records with two finished today give count 2.
            val resultCount = resultJson?.filter {
                DateUtils.formatDate(it.finishDate, 2) == DateUtils.today()
            }?.size

            Analytics.AnalyticsLogger.sendEvent((param ?: Bundle()).apply {
                putInt("count", resultCount ?: 0)
            }, myEvent)
        }

    } catch (e: Exception) {
        withContext(Dispatchers.Main) {
            Analytics.AnalyticsLogger.sendEvent((param ?: Bundle()).apply {
                putInt("count", 0)
            }, myEvent)
        }
        logException(e)
    }
}

/**
 * The coroutine that Analytics launches for an event: reports it through [reportEvent]. The
 * completion argument of the compiled constructor is not used.
 */
class ReportEventSuspendLambda(
    private val curTemplate: String,
    completion: Continuation<*>?,
    private val myEvent: String,
    private val param: Bundle?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        reportEvent(curTemplate, myEvent, param)
    }
}
