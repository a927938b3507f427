/*
 * Tracks the pictures of one group and how many are coloured; getNextTask picks where the user
 * goes after finishing one.
 */
package com.norsalix.art.model

/** One group of a module event: pictures coloured in turn (Gson). */
open class Group {
    var id: String = ""
    var name: String? = null
    var coloringList: ArrayList<PaintingTaskBrief>? = ArrayList()

    val taskCount: Int get() = coloringList?.size ?: 0
    val finishCount: Int get() = coloringList?.count { it.executeStatus == ExecuteStatus.Done } ?: 0

    /**
     * An empty or null list never counts as finished.
     */
    fun isFinished(): Boolean = taskCount > 0 && finishCount == taskCount

    /** The first picture after the given one that isn't finished yet, or null. */
    fun getNextTask(taskId: String): PaintingTaskBrief? {
        val list = coloringList ?: return null
        // An id not in the list gives -1, so drop(0) searches the whole list.
        val index = list.indexOfFirst { it.id == taskId }
        // Looks after the given picture first, then wraps to the start; with A, B, C, B given and
        // C done, it returns A.
        return list.drop(index + 1).firstOrNull { it.executeStatus != ExecuteStatus.Done }
            ?: list.firstOrNull { it.id != taskId && it.executeStatus != ExecuteStatus.Done }
    }
}
