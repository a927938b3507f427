/*
 * Wraps the ranking entries, which stay empty when the JSON omits the list.
 */
package com.norsalix.art.model

/** The rankings the server lists (Gson). */
open class RankingList {
    var rankingList: ArrayList<RankingItem> = ArrayList()
}
