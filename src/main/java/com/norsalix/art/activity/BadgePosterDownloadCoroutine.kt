/*
 * Download path for a badge event's poster. BadgeEventDownloadTask is a suspend-lambda object;
 * invoking it runs the private extension on its stored activity. The extension moves to the main
 * dispatcher and downloads when a poster URL exists, and otherwise shows a download-failure toast.
 */
package com.norsalix.art.activity

import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.color.by.numbers.coloring.events.R
import com.ixvonix.lib.ToastHelper
import com.ixvonix.lib.MainDispatcher
import com.norsalix.art.model.BadgeEventInfo

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/** The Download button's coroutine (ClickActionListener kind 1): saves the event's badge poster. */
class BadgeEventDownloadTask(
    private val activity: BadgeEventActivity,
    private val info: BadgeEventInfo,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is ignored, so the work runs in whatever coroutine invokes the task.
     */
    override suspend fun invoke(scope: CoroutineScope) = activity.BadgePosterDownloadCoroutine(info)
}

private suspend fun BadgeEventActivity.BadgePosterDownloadCoroutine(info: BadgeEventInfo) {
    val imgUrlStr = info.badgeImgPoster
    // A non-AppCompatActivity and a null URL both lead to the failure toast. The smart cast makes
    // imgUrlStr non-null inside the branch.
    if (this is AppCompatActivity && imgUrlStr != null) {
        withContext(MainDispatcher.dispatcher) {
            downloadBadgePoster(imgUrlStr)
        }
    } else {
        ToastHelper.makeText(this, R.string.toast_message_download_fail, Toast.LENGTH_SHORT).show()
    }
}
