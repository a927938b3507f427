/*
 * Holds one badge event from the server plus its local progress. The progress is read lazily from
 * ModelStore under a key built from the id, cached, and written back whole by each record call.
 * The companion map is the shared registry that getEvent and getActivateEvent search.
 */
package com.norsalix.art.model

/** A badge event: colouring its pictures earns a badge (Gson; art as URLs). */
open class BadgeEventInfo {
    var id: String = ""
    var startDate: String? = null
    var endDate: String? = null
    /** A test event, shown only with the developer settings. */
    var debugging: Boolean = false
    var resList: ArrayList<PaintingTaskBrief> = ArrayList()
    var badgeImgPoster: String? = null
    var badgeBgPopups: String? = null
    var badgeBgRewardPopups: String? = null
    var badgeClosePopups: String? = null
    var badgePopupsBtn: String? = null
    var badgeRewardPopupsBtn: String? = null

    /**
     * The key depends on id, so id must be set before progress is first read; the cache keeps the
     * record found under that first key.
     */
    private val saveKey: String get() = "prefBadgeEventInfo$id"
    @Transient private var saved: BadgeEventSaveInfo? = null

    val badgeEventSaveInfo: BadgeEventSaveInfo
        get() = saved ?: (ModelStore.load(saveKey, BadgeEventSaveInfo::class.java) ?: BadgeEventSaveInfo()).also { saved = it }

    private fun store() = ModelStore.save(saveKey, badgeEventSaveInfo)

    fun isDebugging(): Boolean = debugging
    fun recordShownGuideDialog() { badgeEventSaveInfo.shownGuideDialog = true; store() }
    fun recordUnlockFirstPic() { badgeEventSaveInfo.unlockFirstPic = true; store() }

    companion object {
        /** The badge events loaded so far, by id. */
        private val infoMap: HashMap<String, BadgeEventInfo> = HashMap()

        @JvmStatic
        fun getBadgeInfoMap(): HashMap<String, BadgeEventInfo> = infoMap

        @JvmStatic
        fun getEvent(id: String?): BadgeEventInfo? = infoMap[id]

        @JvmStatic
        fun getActivateEvent(): BadgeEventInfo? = infoMap.values.firstOrNull { isTodayBetween(it.startDate, it.endDate) }
    }
}
