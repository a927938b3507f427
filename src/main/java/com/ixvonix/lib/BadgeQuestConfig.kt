/*
 * Keeps the Badge Quest group key in one mutable process-wide field.
 */
package com.ixvonix.lib

/** The Badge Quest settings of the remote config: the key of its task list group. */
object BadgeQuestConfig {
    @JvmField
    var group: String = ""
}
