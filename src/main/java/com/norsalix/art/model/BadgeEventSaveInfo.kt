/*
 * Both flags start false, so a missing saved record means nothing has been shown or unlocked yet.
 */
package com.norsalix.art.model

/** The local progress of one badge event (Gson, in the preferences). */
open class BadgeEventSaveInfo {
    var shownGuideDialog: Boolean = false
    var unlockFirstPic: Boolean = false
}
