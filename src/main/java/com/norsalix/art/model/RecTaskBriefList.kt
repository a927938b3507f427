/*
 * Wraps a list of recommended pictures from the server.
 */
package com.norsalix.art.model

/** Recommended pictures (Gson). */
open class RecTaskBriefList {
    var fullList: ArrayList<PaintingTaskBrief> = ArrayList()
}
