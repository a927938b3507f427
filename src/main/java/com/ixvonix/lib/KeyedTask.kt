/*
 * Runs one blocking load on the calling thread, chosen by kind, and any kind but 7 throws. Kind 7
 * waits synchronously for the first page, then does three things in order: it appends the page to
 * the caller's holder, stores it in TaskBriefRepository and records name in
 * TaskListPreloader.loadedKeys.
 */
package com.ixvonix.lib

import com.norsalix.art.model.PaintingTaskBrief
import com.norsalix.art.request.RequestManager
import java.util.concurrent.Callable
import kotlin.jvm.internal.Ref

/**
 * The app's background loads by list key, picked by kind. Kind 7 (TaskListPreloader): the first
 * page of the list [key] from the server goes into [holder], the briefs are kept for the lists,
 * and the list name is recorded as loaded. Returns the briefs.
 */
class KeyedTask(
    private val kind: Int,
    private val key: String,
    private val holder: Ref.ObjectRef<ArrayList<PaintingTaskBrief>>,
    private val name: String?
) : Callable<Any> {
    @Suppress("UNCHECKED_CAST")
    override fun call(): Any {
        when (kind) {
            7 -> {
                val response = RequestManager.getService().getTaskList(key, 0, TaskBriefRepository.PAGE_SIZE).execute()
                val body = response.body()
                val data = body?.data
                // A failed HTTP code, no body, a nonzero status or no data each throw IOException
                // before anything is added or recorded. The message carries the server's msg, or
                // else the HTTP code.
                if (!response.isSuccessful || body == null || body.status != 0 || data == null) {
                    throw java.io.IOException("task list $key: ${body?.msg ?: response.code()}")
                }
                holder.element.addAll(data.fullList)
                TaskBriefRepository.putBriefs(data.fullList)
                (TaskListPreloader.loadedKeys as MutableMap<Any?, Any?>)[name] = key
                return holder.element
            }
            else -> throw IllegalArgumentException("KeyedTask kind $kind")
        }
    }
}
