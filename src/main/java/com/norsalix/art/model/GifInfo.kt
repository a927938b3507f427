/*
 * Describes one gif as Gson reads it; isValidType lets the gallery drop kinds it can't show.
 */
package com.norsalix.art.model

/** One animated picture of the gallery (Gson): where it plays and what it belongs to. */
open class GifInfo {
    var id: String = ""
    var url: String? = null
    /** The kind of gif; 17 marks the badge ones. */
    var gifType: Int = 0
    /** The key of what it shows: an event, a badge or a theme. */
    var referenceKey: String? = null
    var parentKey: String? = null
    /** The theme a theme gif (type 11) opens. */
    var theme: Theme? = null

    /** Only the kinds the gallery knows how to show. */
    fun isValidType(): Boolean = gifType in VALID_TYPES

    companion object {
        /**
         * A set, so isValidType is a hash lookup; 0, the default when the JSON omits gifType, is
         * not in it.
         */
        private val VALID_TYPES = setOf(1, 2, 3, 11, 16, 17, 18)
    }
}
