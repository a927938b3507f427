/*
 * Keeps one process-wide princess event state, loaded from ModelStore on the first
 * getPrincessEventInfo call and saved whole after each change.
 */
package com.norsalix.art.model

/**
 * The princess event's local state (Gson, in the preferences): hearts earned by the Get more videos, spent
 * 300 at a time to unlock the event's pictures.
 */
open class PrincessEventInfo {
    var taskIdList: ArrayList<String> = ArrayList()
    var unlockedTaskIdList: ArrayList<String> = ArrayList()
    var heartCount: Int = 0
    var shownGuideDialog: Boolean = false

    /**
     * False for an empty task list, so an event with no pictures never counts as all unlocked.
     */
    val isAllUnlocked: Boolean get() = taskIdList.isNotEmpty() && unlockedTaskIdList.containsAll(taskIdList)

    fun updateTaskIdList(ids: ArrayList<String>) { taskIdList = ArrayList(ids); save() }
    /**
     * The count is not bounded above; each call saves.
     */
    fun addHeart(count: Int) { heartCount += count; save() }
    /** Spends the hearts one unlock costs. */
    fun consumeHeart() { heartCount = maxOf(0, heartCount - HEARTS_PER_UNLOCK); save() }
    /**
     * Keeps each id once, but saves even when the id was already there.
     */
    fun recordTaskUnlocked(taskId: String) { if (!unlockedTaskIdList.contains(taskId)) unlockedTaskIdList.add(taskId); save() }
    /**
     * Adds only the missing ids after the earlier unlocks, keeping their order.
     */
    fun unlockAll() { for (id in taskIdList) if (!unlockedTaskIdList.contains(id)) unlockedTaskIdList.add(id); save() }
    fun recordShownGuideDialog() { shownGuideDialog = true; save() }

    private fun save() = ModelStore.save(KEY, this)

    companion object {
        // Spent per unlock by consumeHeart, which stops at zero: 250 hearts drop to 0, and 700
        // drop to 400.
        const val HEARTS_PER_UNLOCK = 300
        private const val KEY = "prefPrincessEventInfo"
        // Cache of the loaded instance; every caller shares and changes this one object.
        private var info: PrincessEventInfo? = null

        @JvmStatic
        fun getPrincessEventInfo(): PrincessEventInfo =
            info ?: (ModelStore.load(KEY, PrincessEventInfo::class.java) ?: PrincessEventInfo()).also { info = it }
    }
}
