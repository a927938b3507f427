/*
 * Loads, on one background thread, the server's recommended pictures for a picture and publishes
 * them as a PagedResult in a LiveData kept per picture id. The first request for an id starts the
 * load, and later requests return the same LiveData. Only a result with no value or one in ERROR
 * starts another load. The load picks the list key from the picture's tags, stores every returned
 * brief in TaskBriefRepository, then removes the picture itself and, unless includeDone is set,
 * the finished pictures.
 */
package com.ixvonix.lib

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.norsalix.art.model.PaintingTaskBrief
import com.norsalix.art.model.RecTaskBriefList
import com.norsalix.art.request.RequestManager
import java.util.concurrent.Executors

/**
 * The pictures recommended under a picture (its detail dialog, its highlight view): the server's
 * list of the picture's first tag ([category] when it has none, else the default list), without
 * the picture itself. [from] names the list in the click reports; [includeDone] keeps pictures
 * already finished.
 */
class RecommendViewModel(
    application: Application,
    val category: String,
    val from: String,
    val includeDone: Boolean
) : AndroidViewModel(application) {

    /**
     * One LiveData per picture id; it lives as long as the view model, so a loaded list is served
     * again without a new request.
     */
    private val results = HashMap<String, MutableLiveData<PagedResult<RecTaskBriefList>>>()

    /**
     * Same as loadRecommend.
     */
    fun getRecommendList(taskId: String): LiveData<PagedResult<RecTaskBriefList>> = loadRecommend(taskId)

    /** Loads the recommendations of [taskId] once per view model; a failed load is tried again. */
    fun loadRecommend(taskId: String): LiveData<PagedResult<RecTaskBriefList>> {
        // Setting live.value below must happen on the main thread, so this method must be called
        // there.
        val live = results.getOrPut(taskId) { MutableLiveData() }
        val current = live.value
        // While a load is running, the value is LOADING and not null, so a second call returns the
        // same LiveData without starting a second request.
        if (current == null || current.status == LoadState.ERROR) {
            live.value = PagedResult.loading(current?.data)
            // postValue hands the result back to the main thread from the executor thread.
            executor.execute { live.postValue(load(taskId)) }
        }
        return live
    }

    private fun load(taskId: String): PagedResult<RecTaskBriefList> = try {
        // The first non-blank tag wins: tags " , nature, animals" split and trim to "", "nature"
        // and "animals", which gives "nature".
        val tag = TaskBriefRepository.findBrief(taskId)?.tags?.split(',')?.map { it.trim() }?.firstOrNull { it.isNotEmpty() }
        // With no usable tag the key is category, and "default" when category is empty.
        val key = tag ?: category.ifEmpty { "default" }
        // The request runs synchronously on the executor thread and asks for the first page of
        // PAGE_SIZE items; a missing body or missing data turns into an ERROR result.
        val body = RequestManager.getService().getTaskList(key, 0, TaskBriefRepository.PAGE_SIZE).execute().body()
        val list = body?.data
        if (list == null) {
            PagedResult.error(body?.msg ?: "no recommend list", null)
        } else {
            TaskBriefRepository.putBriefs(list.fullList)
            val result = RecTaskBriefList()
            // Every brief is cached above, even those left out of the result; the shown picture is
            // always left out, and Done pictures are left out unless includeDone is set.
            list.fullList.filterTo(result.fullList) { brief: PaintingTaskBrief ->
                brief.id != taskId && (includeDone || brief.executeStatus != com.norsalix.art.model.ExecuteStatus.Done)
            }
            PagedResult.success(result)
        }
    } catch (e: Exception) {
        PagedResult.error(e.message, null)
    }

    private companion object {
        /**
         * One thread shared by every instance, so the recommend loads of all screens run one after
         * another.
         */
        val executor = Executors.newSingleThreadExecutor()
    }
}
