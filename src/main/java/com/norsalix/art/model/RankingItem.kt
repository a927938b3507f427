/*
 * One ranking entry's key, name and cover, as Gson reads them.
 */
package com.norsalix.art.model

/** One list of the rankings (Gson): its key, name and cover. */
open class RankingItem {
    var id: String = ""
    var name: String? = null
    var cover: String? = null
}
