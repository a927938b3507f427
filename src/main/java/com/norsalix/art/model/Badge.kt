/*
 * Open, mutable model; key starts non-null, while name and image may be missing.
 */
package com.norsalix.art.model

/** A badge (Gson). */
open class Badge {
    var key: String = ""
    var name: String? = null
    var imageUrl: String? = null
}
