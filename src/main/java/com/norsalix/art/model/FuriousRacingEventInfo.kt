/*
 * Keeps the racing event's task list and finished tasks in one process-wide instance. The instance
 * is loaded from ModelStore on the first getFuriousRacingEventInfo call and written back whole
 * after every change.
 */
package com.norsalix.art.model

/** The furious racing (Easter) event's local state (Gson, in the preferences). */
open class FuriousRacingEventInfo {
    var taskIdList: ArrayList<String> = ArrayList()
    var finishedTaskIdSet: LinkedHashSet<String> = LinkedHashSet()

    /** Whether the event's pictures are all coloured; the special one ("4GAiqBUUQQ"), which they open, is not counted. */
    fun isFinishedAllTasks(): Boolean = (taskIdList - "4GAiqBUUQQ").let { it.isNotEmpty() && finishedTaskIdSet.containsAll(it) }
    /**
     * Saves only when the id is new, so repeating a finish costs no write.
     */
    fun recordTaskDone(taskId: String) { if (finishedTaskIdSet.add(taskId)) save() }
    fun updateTaskIdList(ids: List<String>) { taskIdList = ArrayList(ids); save() }

    private fun save() = ModelStore.save(KEY, this)

    companion object {
        private const val KEY = "prefFuriousRacingEventInfo"
        private var info: FuriousRacingEventInfo? = null

        @JvmStatic
        fun getFuriousRacingEventInfo(): FuriousRacingEventInfo =
            info ?: (ModelStore.load(KEY, FuriousRacingEventInfo::class.java) ?: FuriousRacingEventInfo()).also { info = it }
    }
}
