/*
 * Wraps one call to delayedRewardDialog in a suspend function of a CoroutineScope, so it can be
 * given to launch. The views, fragment, theme and button from the constructor are passed on
 * unchanged.
 */
package com.norsalix.art.activity.fragment

import android.view.View
import android.widget.TextView
import com.norsalix.art.banner.BannerInfoTheme
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The coroutine started when the open-store link of [OpenGpDialogFragment] opened: after a pause
 * it shows the reward dialog and marks the theme's reward as given (see [delayedRewardDialog]).
 * The last constructor argument is the completion the caller passes as null; the coroutine's own
 * one comes from launch.
 */
class OpenGpRewardJob(
    private val progress: View?,
    private val label: TextView?,
    private val fragment: OpenGpDialogFragment,
    private val theme: BannerInfoTheme,
    private val button: View,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    /**
     * The scope argument is not used; the work runs in whatever scope launched it.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        delayedRewardDialog(progress, label, fragment, theme, button)
    }
}
