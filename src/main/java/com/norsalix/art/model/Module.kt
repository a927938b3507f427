/*
 * One library row as Gson reads it; items stays an empty list when the JSON omits it.
 */
package com.norsalix.art.model

/** One module (row) of the library page (Gson): its kind, title and pictures. */
open class Module {
    var id: String = ""
    var title: String? = null
    var moduleImage: String? = null
    var moduleType: Int = 0
    var items: ArrayList<PaintingTaskBrief> = ArrayList()
}
