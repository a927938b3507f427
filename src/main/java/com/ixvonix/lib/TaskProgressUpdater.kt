/*
 * Loads a JSON task record list from a file in the config_cache directory and passes it, with a
 * task id and title, to a writer that saves under the storage key. The writer depends on the
 * outcome: missing directory, missing file, parsed file, or any exception. Every writer call
 * switches to the main dispatcher, while reading and parsing stay on the caller's context.
 */
package com.ixvonix.lib

import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import com.ixvonix.lib.FileUtils as FileHelper
import com.ixvonix.lib.AppContextProvider as AppContext

object TaskProgressUpdater {

    suspend fun run(
        fileName: String,
        taskId: String,
        taskTitle: String,
        storageKey: String
    ) {
        try {
            val cacheDir = FileHelper.getDir(
                AppContext.get(),
                "config_cache"
            )
            if (!cacheDir.exists()) {
                withContext(Dispatchers.Main) {
                    TaskRecordAddWriter.write(
                        taskId,
                        taskTitle,
                        storageKey
                    )
                }
                return
            }
            val file = File(cacheDir, fileName)
            // A missing file in an existing directory falls back to saving a fresh single-record
            // list.
            if (!file.exists()) {
                withContext(Dispatchers.Main) {
                    FallbackTaskRecordWriter.write(
                        taskId,
                        taskTitle,
                        storageKey
                    )
                }
                return
            }
            val data = FileHelper.readFile(file.absolutePath)
            // The type token makes Gson build a list of TaskFinishRecord, but the result stays
            // typed Any? and is cast inside the writer.
            val records = Gson().fromJson<Any?>(
                data,
                TaskRecordListType().type
            )
            withContext(Dispatchers.Main) {
                ExistingTaskRecordWriter.write(
                    records,
                    taskId,
                    taskTitle,
                    storageKey
                )
            }
        } catch (e: Exception) {
            // A failure anywhere in the try, including inside a writer, still saves a fresh
            // record.
            withContext(Dispatchers.Main) {
                ErrorTaskRecordWriter.write(
                    taskId,
                    taskTitle,
                    storageKey
                )
            }
            // The exception is reported only after the error writer has returned.
            ExceptionReporter.report(e)
        }
    }
}
