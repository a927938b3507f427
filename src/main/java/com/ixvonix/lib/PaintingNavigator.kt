package com.ixvonix.lib

import android.app.Activity

/** The new painting screen's start, a feature module this app is built without: it never returns normally. */
object PaintingNavigator {

    @JvmStatic
    @JvmOverloads
    fun openPainting(
        activity: Activity,
        taskId: String,
        from: String,
        themeKey: String = "",
        themeName: String = "",
        themeBrief: String = "",
        themePreview: String = "",
        moduleKey: String = "",
    ): Nothing = throw UnsupportedOperationException("The new painting screen is not part of this app (task $taskId from $from)")
}
