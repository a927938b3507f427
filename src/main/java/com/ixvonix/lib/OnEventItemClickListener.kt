/*
 * A single-method callback, so Kotlin callers can pass a lambda.
 */
package com.ixvonix.lib

import com.norsalix.art.model.EventItem

/** Told which event of a list was tapped. */
fun interface OnEventItemClickListener {
    fun onItemClick(eventItem: EventItem)
}
