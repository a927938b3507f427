/*
 * Levels above collectedLevel up to achieveLevel have been reached but their rewards not yet
 * collected.
 */
package com.norsalix.art.model

/** An achievement: its levels, the level reached and the level whose reward was collected. */
open class Achievement {
    var id: String = ""
    var name: String? = null
    var achieveLevel: Int = 0
    var collectedLevel: Int = 0
}
