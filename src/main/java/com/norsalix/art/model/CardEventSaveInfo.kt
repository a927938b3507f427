/*
 * Gson record that CardEventInfo saves. Its lists hold task ids and start empty rather than null.
 */
package com.norsalix.art.model

/** The local progress of one card event (Gson, in the preferences). */
open class CardEventSaveInfo {
    var itemCount: Int = 0
    var taskIdList: ArrayList<String> = ArrayList()
    var unlockedTaskIdList: ArrayList<String> = ArrayList()
    var finishedTaskIdList: ArrayList<String> = ArrayList()
    var shownGuideDialog: Boolean = false
    var shownVideoDialog: Boolean = false
}
