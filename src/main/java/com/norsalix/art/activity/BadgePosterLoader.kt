package com.norsalix.art.activity

import kotlinx.coroutines.CoroutineScope
import com.ixvonix.lib.PagedResult
import com.norsalix.art.model.BadgeEventInfo

/**
 * Coroutine body that shares the badge poster; when the resource holds no data, a null poster is
 * passed on.
 */
class BadgePosterLoader(private val activity: DeveloperActivity, private val badgeInfo: PagedResult<BadgeEventInfo>) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        BadgeEventActivity.shareBadge(activity, badgeInfo.data?.badgeImgPoster)
    }
}
