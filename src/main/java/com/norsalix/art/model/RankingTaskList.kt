/*
 * Pairs a ranking's id with its pictures, in list order.
 */
package com.norsalix.art.model

/** The pictures of one ranking, in rank order (Gson). */
open class RankingTaskList {
    var id: String = ""
    var resources: ArrayList<PaintingTaskBrief> = ArrayList()
}
