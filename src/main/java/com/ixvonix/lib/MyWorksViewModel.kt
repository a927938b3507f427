/*
 * Counts finished pictures with one SQL query on a single background thread shared by all
 * instances, and posts the count to state. getState exposes it read-only. The value changes only
 * when refresh runs, and the factory passes type to the constructor.
 */
package com.ixvonix.lib

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.norsalix.art.database.AppDatabase
import com.norsalix.art.model.ExecuteStatus
import java.util.concurrent.Executors

/**
 * The My Works page's count of finished pictures (rows of execute_state in the Done state), read
 * on a background thread at [refresh]. [type] tells which page asked (1 the My Works page).
 */
class MyWorksViewModel(application: Application, val type: Int) : AndroidViewModel(application) {
    private val state = MutableLiveData<Int>()

    fun getState(): LiveData<Int> = state

    fun refresh() {
        // The application is taken on the caller's thread and captured by the task.
        val app = getApplication<Application>()
        IO.execute {
            var count = 0
            try {
                // The status column holds the enum's name, so the query matches the text "Done".
                AppDatabase.getInstance(app).openHelper.readableDatabase
                    .query("SELECT COUNT(*) FROM execute_state WHERE status = ?", arrayOf<Any>(ExecuteStatus.Done.name)).use { c ->
                        if (c.moveToFirst()) count = c.getInt(0)
                    }
            } catch (e: Exception) {
                // An unreadable database counts no finished pictures.
            }
            // The count is posted even after a failure, so observers get 0 rather than no value.
            state.postValue(count)
        }
    }

    private companion object {
        val IO = Executors.newSingleThreadExecutor()
    }
}

class MyWorksViewModelFactory(private val application: Application, private val type: Int) : ViewModelProvider.Factory {
    /**
     * A MyWorksViewModel is returned whatever class is asked for, so the cast holds only for that
     * class.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = MyWorksViewModel(application, type) as T
}
