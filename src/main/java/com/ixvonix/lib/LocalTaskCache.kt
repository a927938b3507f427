/*
 * Returns a picture brief only when its id is on My Works or the liked list; a null or unlisted id
 * gives null without a lookup.
 */
package com.ixvonix.lib

import com.norsalix.art.model.PaintingTaskBrief

/** The pictures of the user's own lists (My Works and the collected ones) that this run has loaded. */
object LocalTaskCache {
    fun findTask(taskId: String?): PaintingTaskBrief? {
        if (taskId == null) return null
        if (!TaskBriefRepository.myWorksList.contains(taskId) && !TaskBriefRepository.likedList.contains(taskId)) return null
        return TaskBriefRepository.findBrief(taskId)
    }
}
