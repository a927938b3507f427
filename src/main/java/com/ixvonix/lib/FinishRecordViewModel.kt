/*
 * Loads today's finished-picture records once per view model on a background thread and exposes
 * them as LiveData. Every instance shares one single-thread executor from the companion, so loads
 * run one at a time. postValue hands each result to observers on the main thread. Any failure is
 * reported and produces an empty list.
 */
package com.ixvonix.lib

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.norsalix.art.model.TaskFinishRecord
import java.io.File
import java.util.concurrent.Executors

/**
 * The pictures finished today ("prefTodayDoneTask" in the config cache, where the finish page's
 * popups read them), as the finish page of picture [taskId] sees them.
 */
class FinishRecordViewModel(application: Application, val taskId: String) : AndroidViewModel(application) {
    private val records = MutableLiveData<ArrayList<TaskFinishRecord>>()

    init {
        // The load starts at construction, so observers see no value until it posts. A missing
        // file or an error posts an empty list rather than nothing.
        executor.execute { records.postValue(load()) }
    }

    fun getRecords(): LiveData<ArrayList<TaskFinishRecord>> = records

    private fun load(): ArrayList<TaskFinishRecord> = try {
        // The file read is filesDir/config_cache/prefTodayDoneTask.
        val file = File(FileUtils.getDir(getApplication(), "config_cache"), KEY_TODAY_DONE)
        if (!file.exists()) {
            ArrayList()
        } else {
            // readText returns null for an unreadable file, and Gson returns null for null input.
            // orEmpty below turns that into an empty list.
            val list: List<TaskFinishRecord>? = Gson().fromJson(
                FileUtils.readText(file.absolutePath),
                object : TypeToken<List<TaskFinishRecord>>() {}.type
            )
            val today = DateUtils.today()
            // Only records whose finishDate, formatted with style 2, equals DateUtils.today() are
            // kept. Older records stay in the file but are left out of this list.
            list.orEmpty().filterTo(ArrayList()) { DateUtils.formatDate(it.finishDate, 2) == today }
        }
    } catch (e: Exception) {
        CrashReporter.report(e)
        ArrayList()
    }

    companion object {
        const val KEY_TODAY_DONE = "prefTodayDoneTask"
        private val executor = Executors.newSingleThreadExecutor()
    }
}
