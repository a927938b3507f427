package com.ixvonix.lib

import android.content.Context

/**
 * Opens a picture in the theme edition's painting screen. This build is not the theme edition
 * (DebugFlags.isThemeEdition() is off), so it has no such screen: every entry throws and never
 * returns.
 */
object ThemeTaskLauncher {
    @JvmStatic
    fun launch(context: Context, taskId: String, source: String): Nothing =
        throw UnsupportedOperationException("No theme edition screen in this build: $taskId from $source")

    @JvmStatic
    fun launchTheme(
        context: Context, taskId: String, source: String, themeKey: String, themeName: String,
        themeBrief: String, themePreview: String, moduleKey: String
    ): Nothing = launch(context, taskId, source)
}
