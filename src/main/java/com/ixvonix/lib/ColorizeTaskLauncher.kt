package com.ixvonix.lib

import android.content.Context

/**
 * Opens a picture in the colourise flavour's screen. This build has no such screen (it is only
 * asked for when the preview-image flag is on, which this build leaves off), so every entry throws
 * and never returns, as JigsawLauncher does.
 */
object ColorizeTaskLauncher {
    @JvmStatic
    fun launch(context: Context, taskId: String, source: String): Nothing =
        throw UnsupportedOperationException("No colourise screen in this build: $taskId from $source")
}
