/*
 * Handles the single result of a template load. On success it stores the brief in the shared map
 * and refreshes the default library list if one is registered. On failure it only logs.
 */
package com.ixvonix.lib

import com.norsalix.art.model.PaintingTaskBrief
import com.norsalix.art.tasklist.LibraryTaskData
import io.reactivex.functions.BiConsumer

/**
 * Receives the bonus template picture that a deep link asked for: the loaded brief is kept by id
 * for the library's list, which takes it first; a failed load is logged.
 */
class BonusTemplateConsumer(private val templateId: String) : BiConsumer<PaintingTaskBrief?, Throwable?> {
    override fun accept(brief: PaintingTaskBrief?, error: Throwable?) {
        if (brief != null) {
            // A later load of the same id replaces the earlier brief.
            loaded[templateId] = brief
            // The library's list loads again to take the picture, if it loaded before it came.
            TaskBriefRepository.libraryLists[LibraryTaskData.DEFAULT_KEY]?.refresh()
            Log2.info("DeepLink", "bonus template $templateId loaded")
        } else {
            Log2.warn("DeepLink", "bonus template $templateId failed: $error")
        }
    }

    /**
     * A ConcurrentHashMap, so writes from accept and reads by the list need no shared lock.
     */
    companion object {
        /** The bonus template pictures loaded, by template id. */
        @JvmField
        val loaded: MutableMap<String, PaintingTaskBrief> = java.util.concurrent.ConcurrentHashMap()
    }
}
