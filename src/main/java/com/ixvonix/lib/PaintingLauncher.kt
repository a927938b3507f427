package com.ixvonix.lib

import android.content.Context

/**
 * Opens a picture for painting by its id, in the screen of the flavour that has one. This build has
 * no such screen (it is only asked for when FeatureFlags.isEnabled(), which this build leaves
 * off), so it throws and never returns, as JigsawLauncher does.
 */
object PaintingLauncher {
    @JvmStatic
    fun launch(
        context: Context,
        taskId: String,
        source: String,
        themeKey: String,
        themeName: String,
        themeBrief: String,
        themePreview: String,
        moduleKey: String,
    ): Nothing = throw UnsupportedOperationException("No id-based painting screen in this build: $taskId from $source")
}
