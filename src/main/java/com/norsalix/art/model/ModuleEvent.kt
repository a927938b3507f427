/*
 * One module event's groups plus a set of claimed rewards, so no claim is stored twice.
 */
package com.norsalix.art.model

/** A module event (Gson): groups of pictures, and the group rewards already claimed. */
open class ModuleEvent {
    var id: String = ""
    var groupList: ArrayList<Group> = ArrayList()
    var claimedRewardSet: HashSet<String> = HashSet()
}
