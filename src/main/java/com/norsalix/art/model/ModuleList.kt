/*
 * Wraps the library modules that Gson fills from the server.
 */
package com.norsalix.art.model

/** The modules of the library page (Gson). */
open class ModuleList {
    var modulesList: List<Module> = ArrayList()
}
