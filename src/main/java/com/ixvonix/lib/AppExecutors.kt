/*
 * Two static helpers. handleTask sets a brief's collect flag and mirrors it in the stored set of
 * collected ids; loadExecuteStates forwards to AppUtils and runs on the caller's thread.
 */
package com.ixvonix.lib

import com.norsalix.art.database.entity.ExecuteState
import com.norsalix.art.model.PaintingTaskBrief

/** Work on the pictures' stored state that runs off the main thread (TaskCallback). */
object AppExecutors {
    /**
     * Stores the collect flag [mode] of [brief] (1 collected, 0 not): the brief shows it and the
     * collected pictures' ids (CollectStateLoader.PREF_COLLECTED_TASK_IDS) hold it.
     */
    @JvmStatic
    fun handleTask(mode: Int, brief: PaintingTaskBrief) {
        brief.collect = mode
        // Works on a copy, so the set that was read is not changed in place, and the write stores
        // a whole new set.
        val ids = HashSet(PrefUtils.getStringSet(CollectStateLoader.PREF_COLLECTED_TASK_IDS))
        // Any mode other than 1 removes the id, so 0 and 2 both mark it as not collected; adding
        // an id that is already present, or removing one that is absent, leaves the set as it was.
        if (mode == 1) ids.add(brief.id) else ids.remove(brief.id)
        PrefUtils.putStringSet(CollectStateLoader.PREF_COLLECTED_TASK_IDS, ids)
    }

    /** Every row of execute_state (AppUtils.loadExecuteStates). */
    @JvmStatic
    fun loadExecuteStates(): List<ExecuteState> = AppUtils.loadExecuteStates()
}
