/*
 * A suspend lambda taking a CoroutineScope that hands the badge event's poster image to
 * BadgeEventActivity.shareBadge.
 */
package com.norsalix.art.activity

import kotlinx.coroutines.CoroutineScope
import com.ixvonix.lib.PagedResult as Resource
import com.norsalix.art.model.BadgeEventInfo

class BadgePosterLoader(private val activity: DeveloperActivity, private val badgeInfo: Resource<BadgeEventInfo>) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // If the result holds no data, null is passed as the poster.
        BadgeEventActivity.shareBadge(activity, badgeInfo.data?.badgeImgPoster)
    }
}
