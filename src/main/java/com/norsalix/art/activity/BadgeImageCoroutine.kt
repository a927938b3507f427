/*
 * Suspending extension that shares the event's badge poster through BadgeEventNavigator from this
 * activity.
 */
package com.norsalix.art.activity

import com.norsalix.art.model.BadgeEventInfo

suspend fun BadgeEventActivity.BadgeImageCoroutine(info: BadgeEventInfo) {
    BadgeEventActivity.BadgeEventNavigator.shareBadge(activity@ this, info.badgeImgPoster)
}
