/*
 * Holds one news item from the server.
 */
package com.norsalix.art.model

/** One news item (Gson). */
open class NewsInfo {
    var id: String = ""
    var type: Int = 0
    var title: String? = null
    var content: String? = null
    var image: String? = null

    /**
     * Equal items always share an id, so hashing by id alone keeps hash sets and maps consistent.
     */
    override fun equals(other: Any?): Boolean =
        other is NewsInfo && other.id == id && other.type == type && other.content == content
    override fun hashCode(): Int = id.hashCode()
}
