/*
 * Looks up badge events by key for the developer screen and wraps each answer as a success or an
 * error result.
 */
package com.norsalix.art.activity

import com.ixvonix.lib.PagedResult
import com.norsalix.art.model.BadgeEventInfo

/** The developer screen's look-ups of the events it tests. */
class DeveloperViewModel(private val activity: DeveloperActivity) {

    /** The badge event of the key, as a result; an error when no such event is known. */
    fun badgeEvent(key: String?): PagedResult<BadgeEventInfo> {
        val info = BadgeEventInfo.getEvent(key)
        // A null look-up becomes an error naming the key.
        return if (info != null) PagedResult.success(info) else PagedResult.error("No badge event $key", null)
    }
}
