/*
 * Keeps one cached XmasSaveInfo, loaded from ModelStore on first use. Each save or
 * recordShownGuideDialog changes that shared object and then writes it whole back under
 * prefXmasSaveInfo, so every caller sees the same counts.
 */
package com.norsalix.art.model

import android.content.Context

/** The Christmas event's local state (Gson, in the preferences). */
open class XmasSaveInfo {
    var shownGuideDialog: Boolean = false
    /** Pictures finished during the event, by the page they were opened from. */
    var finishedCountByPage: HashMap<String, Int> = HashMap()
    var newPictureCount: Int = 0
    var lastSource: String? = null

    fun recordShownGuideDialog() { shownGuideDialog = true; store() }

    private fun store() = ModelStore.save(KEY, this)

    companion object {
        private const val KEY = "prefXmasSaveInfo"
        // Caches the first load, so every getSaveInfo caller shares one object and sees the
        // others' changes.
        private var info: XmasSaveInfo? = null

        @JvmStatic
        fun getSaveInfo(): XmasSaveInfo =
            info ?: (ModelStore.load(KEY, XmasSaveInfo::class.java) ?: XmasSaveInfo()).also { info = it }

        /** Records one picture finished from the given page and source; isNew tells a new picture. */
        @JvmStatic
        fun save(context: Context, pageName: String?, source: String?, isNew: Boolean) {
            val saveInfo = getSaveInfo()
            // A null page is counted under the empty key rather than being dropped.
            val page = pageName ?: ""
            // Starts an unseen page at 0. For example, two finishes from "library" make its count
            // 2.
            saveInfo.finishedCountByPage[page] = (saveInfo.finishedCountByPage[page] ?: 0) + 1
            if (isNew) saveInfo.newPictureCount++
            saveInfo.lastSource = source
            saveInfo.store()
        }
    }
}
