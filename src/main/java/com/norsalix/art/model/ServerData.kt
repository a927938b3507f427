/*
 * Gson fills the three fields from the server's start answer, and each field keeps its zero or
 * null default when the answer leaves it out.
 */
package com.norsalix.art.model

/** What the server tells every client at start (Gson): its time and current settings. */
open class ServerData {
    /** Server time in milliseconds. */
    var serverTime: Long = 0
    var version: Int = 0
    var country: String? = null

    override fun toString(): String = "ServerData(serverTime=$serverTime, version=$version, country=$country)"
}
