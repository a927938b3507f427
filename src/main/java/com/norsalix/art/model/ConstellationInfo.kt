/*
 * A single shared instance holds the event's state; it is loaded from ModelStore on first access
 * of constellationInfo and cached in the companion. Every change through its methods saves the
 * whole object back under one key.
 */
package com.norsalix.art.model

/**
 * The constellations event's local state (Gson, in the preferences): the constellations whose
 * picture is finished, the ones redeemed with stars, and the stars collected. Constellations are
 * given as the enum constants of the event's screens and kept by name.
 */
open class ConstellationInfo {
    var startDate: String? = "2023/01/01"
    var endDate: String? = "2023/12/31"
    var finishedSet: LinkedHashSet<String> = LinkedHashSet()
    var redeemedSet: LinkedHashSet<String> = LinkedHashSet()
    var starCount: Int = 0
    var total: Int = 12
    var shownFinishDialog: Boolean = false

    val isInInterval: Boolean get() = isTodayBetween(startDate, endDate)
    /**
     * The set sizes are compared with total, so 12 finished names complete the event; because
     * names are kept in sets, finishing one twice still counts once.
     */
    val isAllFinished: Boolean get() = finishedSet.size >= total
    val isAllRedeemed: Boolean get() = redeemedSet.size >= total

    fun hasEnoughStar(count: Int): Boolean = starCount >= count
    fun addStar(count: Int) { starCount += count; save() }
    /**
     * redeem does not check the balance, so callers check hasEnoughStar(400) first. With 950
     * stars, one redeem leaves 550, and repeating it for the same constellation changes nothing.
     */
    fun isRedeemed(constellation: Enum<*>): Boolean = redeemedSet.contains(constellation.name)
    /** Records the constellation redeemed, and spends the 400 stars a redeem costs. */
    fun redeem(constellation: Enum<*>) { if (redeemedSet.add(constellation.name)) { starCount -= 400; save() } }
    /**
     * Saves only when the name is new, so repeated finishes write nothing.
     */
    fun finish(constellation: Enum<*>) { if (finishedSet.add(constellation.name)) save() }
    fun recordShownFinishDialog() { shownFinishDialog = true; save() }

    private fun save() = ModelStore.save(KEY, this)

    companion object {
        private const val KEY = "prefConstellationInfo"
        private var info: ConstellationInfo? = null

        @JvmStatic
        val constellationInfo: ConstellationInfo
            get() = info ?: (ModelStore.load(KEY, ConstellationInfo::class.java) ?: ConstellationInfo()).also { info = it }
    }
}
