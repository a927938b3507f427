/*
 * One read-only flag a task list adapter exposes so callers can tell whether its rows carry a tag.
 */
package com.ixvonix.lib

/** A task list whose rows may carry a tag; untagged lists skip the long-press collect gesture. */
interface TaggedAdapter {
    val isTagged: Boolean
}
