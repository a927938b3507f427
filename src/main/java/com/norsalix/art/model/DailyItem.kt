/*
 * Open, mutable model; the day is kept as a string, and the picture may be missing.
 */
package com.norsalix.art.model

/** One day of the daily pictures: the day and its picture. */
open class DailyItem {
    var date: String = ""
    var taskInfo: PaintingTaskBrief? = null
}
