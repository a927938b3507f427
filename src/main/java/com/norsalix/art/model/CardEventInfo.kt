/*
 * Combines a card event's server settings and art with its local progress. The progress is a
 * CardEventSaveInfo loaded lazily from ModelStore under a key made from the id and cached in a
 * transient field. Every mutator changes that cached record and then saves it whole, so callers
 * need no separate save, and reads through cardEventSaveInfo see the change at once. The companion
 * map is the registry that getEvent and getActivateEvent search.
 */
package com.norsalix.art.model

import androidx.lifecycle.MutableLiveData

/** A card event: pictures unlocked by drawing cards with props (Gson; the art is given as URLs). */
open class CardEventInfo {
    var id: String = ""
    var startDate: String? = null
    var endDate: String? = null
    /** Props one lottery draw costs. */
    var lotteryPropsNum: Int = 1
    /** Props one rewarded ad grants. */
    var adFreePropsNum: Int = 1
    /** How many of the pictures are wallpapers; 0..6 is the six-card board, more the nine-card one. */
    var wallpaperNum: Int = 0
    var enableCollecting: Boolean = true
    var propsDesc: String? = null
    var floatButtonTextColor: String? = null
    var resList: ArrayList<PaintingTaskBrief> = ArrayList()
    var bgAdPopups: String? = null
    var bgGuidePopups: String? = null
    var bgLottery: String? = null
    var bgWallpaperPopups: String? = null
    var iconAdPopupsButton: String? = null
    var iconGuidePopupsButton: String? = null
    var imgLotteryMask: String? = null
    var imgLotteryTitle: String? = null
    var layerWallpaperPopups: String? = null
    var popupsCloseIcon: String? = null
    var topGatherPropsIcon: String? = null
    var imgStartPropsUnable: String? = null
    var imgStartProps: String? = null
    var imgGetMoreUnable: String? = null
    var imgGetMore: String? = null
    var imgTitle: String? = null
    var imgTime: String? = null
    var imgStartButtonUnable: String? = null
    var imgStartButton: String? = null
    var imgDesc: String? = null
    var imgBuyButtonUnable: String? = null
    var imgBuyButton: String? = null
    var bgLotteryAreaSix: String? = null
    var bgLotteryAreaNine: String? = null
    var backgroundSix: String? = null
    var backgroundNine: String? = null

    /** Set after a purchase of the event's unlock; true once it went through. */
    @Transient val purchaseLiveData: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Derived from id on each use, so id must be set before progress is first read; the cached
     * record stays tied to the id of that first read.
     */
    private val saveKey: String get() = "prefCardEventInfo$id"

    val cardEventSaveInfo: CardEventSaveInfo
        get() = saved ?: (ModelStore.load(saveKey, CardEventSaveInfo::class.java) ?: CardEventSaveInfo()).also { saved = it }

    @Transient private var saved: CardEventSaveInfo? = null

    private fun store() = ModelStore.save(saveKey, cardEventSaveInfo)

    fun isEnableCollecting(): Boolean = enableCollecting
    val isInInterval: Boolean get() = isTodayBetween(startDate, endDate) || EventItem.debuggingCardEventKey == id
    /**
     * An empty taskIdList reads as not all unlocked, so an event is never complete before
     * updateTaskIdList sets its ids.
     */
    val isAllUnlocked: Boolean
        get() = cardEventSaveInfo.taskIdList.isNotEmpty() && cardEventSaveInfo.unlockedTaskIdList.containsAll(cardEventSaveInfo.taskIdList)

    /**
     * Adds to the saved prop count. With lotteryPropsNum 2, a count of 3 drops to 1 after one
     * consumeItem and to 0, not -1, after the next.
     */
    fun addItem(count: Int) { cardEventSaveInfo.itemCount += count; store() }
    /**
     * Stores a copy of the ids, so later changes to the caller's list do not reach the saved
     * record; the unlocked list is left as it is.
     */
    fun updateTaskIdList(ids: List<String>) { cardEventSaveInfo.taskIdList = ArrayList(ids); store() }
    /**
     * Adds only the ids not yet unlocked, which keeps the unlocked list free of duplicates; it
     * saves even when nothing was added.
     */
    fun unlockAll() {
        val info = cardEventSaveInfo
        for (taskId in info.taskIdList) if (!info.unlockedTaskIdList.contains(taskId)) info.unlockedTaskIdList.add(taskId)
        store()
    }
    /** Takes the cost of one draw (lotteryPropsNum) from the saved props, never below zero. */
    fun consumeItem() { cardEventSaveInfo.itemCount = maxOf(0, cardEventSaveInfo.itemCount - lotteryPropsNum); store() }
    /**
     * Uses the same duplicate guard as unlockAll, so recording a picture twice keeps one entry.
     */
    fun recordTaskUnlocked(taskId: String) {
        val info = cardEventSaveInfo
        if (!info.unlockedTaskIdList.contains(taskId)) info.unlockedTaskIdList.add(taskId)
        store()
    }
    fun recordShownGuideDialog() { cardEventSaveInfo.shownGuideDialog = true; store() }
    fun recordShownVideoDialog() { cardEventSaveInfo.shownVideoDialog = true; store() }

    companion object {
        /** The card events loaded so far, by id. */
        private val infoMap: HashMap<String, CardEventInfo> = HashMap()

        @JvmStatic
        fun getCardInfoMap(): HashMap<String, CardEventInfo> = infoMap

        @JvmStatic
        fun getEvent(id: String?): CardEventInfo? = infoMap[id]

        /** The card event running today (or the one forced in the developer settings). */
        @JvmStatic
        fun getActivateEvent(): CardEventInfo? = infoMap.values.firstOrNull { it.isInInterval }
    }
}
