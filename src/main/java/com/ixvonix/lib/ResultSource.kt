/*
 * Queries over the pictures' progress and the badge quests, plus a bridge from
 * CollectStateLoader's untyped callback to a typed one. Execute states come either from AppUtils
 * or straight from the execute_state table. getBadgeInfoList reads the quests from remote config
 * and fills each quest's derived fields from those states. The queries run on the calling thread,
 * since nothing here switches threads.
 */
package com.ixvonix.lib

/**
 * The collected state of the pictures as the task list screens apply it to a loaded page: the
 * ids are read off the main thread and handed to the callback on it.
 */
object ResultSource {

    /**
     * Gives Java callers a static field for the singleton; it is the same object as ResultSource
     * itself.
     */
    @JvmField
    val instance: ResultSource = this

    /** The pictures' execute states that are in [status]. */
    @JvmStatic
    fun getStatesByStatus(status: com.norsalix.art.model.ExecuteStatus): ArrayList<com.norsalix.art.database.entity.ExecuteState> =
        AppUtils.loadExecuteStates().filterTo(ArrayList()) { it.status == status.name }

    /** The briefs of the pictures known to the app. */
    @JvmStatic
    fun getTaskBriefs(): List<com.norsalix.art.model.PaintingTaskBrief> = ArrayList(TaskBriefRepository.allBriefs())

    /** The execute states of all the pictures begun. */
    @JvmStatic
    fun getExecuteStates(): List<com.norsalix.art.database.entity.ExecuteState> = AppUtils.loadExecuteStates()

    /** The execute state of the picture [taskId], or null when it was never begun. */
    @JvmStatic
    fun getExecuteState(taskId: String): com.norsalix.art.database.entity.ExecuteState? =
        com.norsalix.art.database.AppDatabase.getInstance().openHelper.readableDatabase.query(
            "SELECT taskId, status, executedSections, totalSections, lastUpdateTime FROM execute_state WHERE taskId = ?",
            arrayOf<Any?>(taskId)
        ).use { c ->
            if (c.moveToNext()) {
                // Columns are read in SELECT order; a null executedSections becomes an empty
                // string, while taskId and status are passed on as read.
                com.norsalix.art.database.entity.ExecuteState(c.getString(0), c.getString(1), c.getString(2) ?: "", c.getInt(3), c.getLong(4))
            } else {
                null
            }
        }

    /** The rewards of the module event [moduleId] already claimed. */
    @JvmStatic
    fun getClaimedRewardSet(moduleId: String): HashSet<String> =
        HashSet(PrefUtils.getStringSet("prefModuleEventClaimedRewards_" + moduleId))

    /** The badge quest [id] of the remote config's "badge_info_list", or null when it has none. */
    @JvmStatic
    fun getBadgeInfo(id: String): BadgeInfo? = getBadgeInfoList().firstOrNull { it.id == id }

    /**
     * The badge quests of the remote config's "badge_info_list", each with its pictures' state from
     * their execute states: done ones collected, begun ones unfinished, and the time the last was
     * finished once all are collected.
     */
    @JvmStatic
    fun getBadgeInfoList(): List<BadgeInfo> {
        val json = com.norsalix.art.utils.FirebaseRemoteConfigManager.getInstance().getString("badge_info_list", "")
        // A missing or malformed config value gives an empty list instead of an exception; Gson
        // returns null for an empty string, and orEmpty turns that into an empty list too.
        val list = try {
            com.google.gson.Gson().fromJson(json, Array<BadgeInfo>::class.java)?.toList().orEmpty()
        } catch (e: Exception) {
            emptyList()
        }
        for (badge in list) {
            // Runs one database query per listed id; duplicate ids end up as a single map entry.
            val states = badge.taskIds.associateWith { getExecuteState(it) }
            badge.collectedIds = badge.taskIds.filter { states[it]?.status == com.norsalix.art.model.ExecuteStatus.Done.name }
            // A picture counts as unfinished once it has any execute state but is not Done;
            // pictures never begun are in neither list.
            badge.unfinishedIds = badge.taskIds.filter { states[it] != null && it !in badge.collectedIds }
            // Example: with three pictures and only two Done, collectedTime is 0; with all three
            // Done at times 100, 250 and 200 it is 250. An empty taskIds list passes the size
            // check, and maxOfOrNull then gives null, so the time is 0.
            badge.collectedTime = if (badge.collectedIds.size < badge.taskIds.size) 0L
                else badge.collectedIds.maxOfOrNull { states[it]!!.lastUpdateTime } ?: 0L
        }
        return list
    }

    /** Receives the collected ids of the pictures, or the failure that kept them from being read. */
    interface Callback<T> {
        fun onSuccess(result: T)
        fun onError(ex: Throwable)
    }

    /** Reads the collected ids for [callback]; the answer comes on the main thread. */
    fun runOnMain(callback: CollectStateLoader.Callback) {
        // Passes the callback straight to the loader, so the result arrives untyped, just as
        // CollectStateLoader gives it.
        CollectStateLoader.load(callback)
    }

    /** Reads the collected ids for [callback]; the answer comes on the main thread. */
    fun loadCollected(callback: Callback<Set<String>>) {
        // Adapts the untyped loader callback to the typed one: the result is cast unchecked to
        // Set<String>, and onFailure is forwarded to onError unchanged.
        CollectStateLoader.load(object : CollectStateLoader.Callback {
            @Suppress("UNCHECKED_CAST")
            override fun onSuccess(result: Any?) = callback.onSuccess(result as Set<String>)
            override fun onFailure(t: Throwable) = callback.onError(t)
        })
    }
}
