/*
 * Progress of one puzzle event; the linked set keeps each finished id once, in finishing order.
 */
package com.norsalix.art.model

/** The local progress of one puzzle event (Gson, in the preferences). */
open class PuzzleEventSaveInfo {
    var taskIdList: ArrayList<String> = ArrayList()
    var finishedTaskIdSet: LinkedHashSet<String> = LinkedHashSet()
    var shownGuideDialog: Boolean = false
    var unlockFirstPic: Boolean = false
}
