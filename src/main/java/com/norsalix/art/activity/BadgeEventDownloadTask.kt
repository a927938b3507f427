package com.norsalix.art.activity

import android.widget.Toast
import com.color.by.numbers.coloring.events.R
import com.ixvonix.lib.ToastUtil
import com.norsalix.art.model.BadgeEventInfo
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Saves the badge event's poster to the gallery; without a poster the user is told it failed. */
class BadgeEventDownloadTask(
    private val activity: BadgeEventActivity,
    private val info: BadgeEventInfo,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val url = info.badgeImgPoster
        if (url == null) {
            ToastUtil.makeText(activity, R.string.toast_message_download_fail, Toast.LENGTH_SHORT).show()
            return
        }
        activity.downloadBadgePoster(url)
    }
}
