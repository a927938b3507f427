/*
 * Gson fills signInfoList from the JSON list of that name, and the bundled config gives seven
 * days.
 */
package com.norsalix.art.model

/** The sign-in rewards of the remote config's "checkin_reward" (Gson). */
open class TaskSignConfigInfo {
    var signInfoList: ArrayList<ItemSignInfo> = ArrayList()
}
