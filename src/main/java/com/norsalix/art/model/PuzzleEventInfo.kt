/*
 * Describes a puzzle event from the server: its dates, pictures and art URLs. Progress is kept
 * apart in a PuzzleEventSaveInfo under a key built from the event id. The save info is loaded on
 * first access and cached in a transient field, and every record method changes it and stores it
 * again. The companion keeps the loaded events by id and picks the one running today.
 */
package com.norsalix.art.model

/** A puzzle event: pictures that reveal, one by one, the pieces of a poster (Gson; art as URLs). */
open class PuzzleEventInfo {
    var id: String = ""
    var startDate: String? = null
    var endDate: String? = null
    /** The picture the poster shows once every piece is coloured. */
    var posterId: String? = null
    /** False for the event built into the app, true for those the server lists. */
    var isFromServer: Boolean = true
    var resList: ArrayList<PaintingTaskBrief> = ArrayList()
    var puzzleBg: String? = null
    var puzzleBgArea: String? = null
    var puzzleBgAreaSquare: String? = null
    var puzzleBgAreaWallpaper: String? = null
    var puzzleBgGuidePopups: String? = null
    var puzzleColorButton: String? = null
    var puzzleColorButtonUnable: String? = null
    var puzzleImgBorderOverall: String? = null
    var puzzleImgDesc: String? = null
    var puzzleImgGuidePopups: String? = null
    var puzzleImgTitleDate: String? = null
    var puzzleMaskLeft1: String? = null
    var puzzleMaskLeft2: String? = null
    var puzzleMaskLeft3: String? = null
    var puzzleMaskRight1: String? = null
    var puzzleMaskRight2: String? = null
    var puzzleMaskRight3: String? = null
    var puzzlePopupsCloseIcon: String? = null
    var puzzleTopBg: String? = null
    var puzzleUnlockLeft1: String? = null
    var puzzleUnlockLeft2: String? = null
    var puzzleUnlockLeft3: String? = null
    var puzzleUnlockRight1: String? = null
    var puzzleUnlockRight2: String? = null

    /**
     * Each event id gets its own preferences key, so several events keep separate progress.
     */
    private val saveKey: String get() = "prefPuzzleEventInfo$id"
    /**
     * Transient, so Gson neither parses nor writes this cache with the event JSON.
     */
    @Transient private var saved: PuzzleEventSaveInfo? = null

    val puzzleEventSaveInfo: PuzzleEventSaveInfo
        get() = saved ?: (ModelStore.load(saveKey, PuzzleEventSaveInfo::class.java) ?: PuzzleEventSaveInfo()).also { saved = it }

    private fun store() = ModelStore.save(saveKey, puzzleEventSaveInfo)

    /** Six pieces make the poster. */
    fun isFinishedAllTasks(): Boolean = puzzleEventSaveInfo.finishedTaskIdSet.size >= 6
    /**
     * Saves only when the id is new.
     */
    fun recordTaskDone(taskId: String) { if (puzzleEventSaveInfo.finishedTaskIdSet.add(taskId)) store() }
    fun recordShownGuideDialog() { puzzleEventSaveInfo.shownGuideDialog = true; store() }
    fun recordUnlockFirstPic() { puzzleEventSaveInfo.unlockFirstPic = true; store() }
    /**
     * Copies the ids, so later changes to the caller's list don't reach the saved progress.
     */
    fun updateTaskIdList(ids: List<String>) { puzzleEventSaveInfo.taskIdList = ArrayList(ids); store() }

    companion object {
        /** The puzzle events loaded so far, by id. */
        private val infoMap: HashMap<String, PuzzleEventInfo> = HashMap()

        @JvmStatic
        fun getPuzzleInfoMap(): HashMap<String, PuzzleEventInfo> = infoMap

        @JvmStatic
        fun getEvent(id: String?): PuzzleEventInfo? = infoMap[id]

        @JvmStatic
        fun getActivateEvent(): PuzzleEventInfo? = infoMap.values.firstOrNull {
            // An event matches while today lies within its dates, or while a debugging flag of
            // EventItem selects it. Unset dates leave that side open. Among several matches,
            // HashMap iteration order decides which one comes first.
            isTodayBetween(it.startDate, it.endDate) || EventItem.debuggingAllPuzzleEvent || EventItem.debuggingPuzzleEventKey == it.id
        }
    }
}
