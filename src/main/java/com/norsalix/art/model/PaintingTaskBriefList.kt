/*
 * One page of pictures: the full server list beside the filtered list that is shown, each its own
 * ArrayList.
 */
package com.norsalix.art.model

/** A page of pictures from the server: every picture, and the ones left to show after filtering. */
open class PaintingTaskBriefList {
    var fullList: ArrayList<PaintingTaskBrief> = ArrayList()
    var displayList: ArrayList<PaintingTaskBrief> = ArrayList()
    var total: Int = 0
}
