/*
 * One process-wide set that every caller reads and changes directly.
 */
package com.ixvonix.lib

/** Ids of the pictures already shown elsewhere, which a task list in snapshot mode leaves out. */
object ShownTaskIds {
    @JvmField
    val ids: MutableSet<String> = HashSet()
}
