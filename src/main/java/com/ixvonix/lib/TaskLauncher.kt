package com.ixvonix.lib

import android.content.Context

/**
 * Opens a picture straight in the direct-launch flavour's painting screen. This build does not
 * redirect there (FeatureFlags.isProcessingRedirected, isNewTaskRedirected and
 * DebugFlags.isDirectLaunchEnabled are off), so it has no such screen: every entry throws and never
 * returns, as JigsawLauncher does.
 */
object TaskLauncher {
    @JvmStatic
    fun launch(context: Context, taskId: String, source: String): Nothing =
        throw UnsupportedOperationException("No direct-launch screen in this build: $taskId from $source")

    @JvmStatic
    fun openTask(context: Context, taskId: String, source: String): Nothing = launch(context, taskId, source)
}
