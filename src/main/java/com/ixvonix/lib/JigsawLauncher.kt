package com.ixvonix.lib

import android.content.Context
import com.norsalix.art.model.PaintingTaskBrief

/**
 * Opens a jigsaw picture. This build has no jigsaw screen (the painting code treats a jigsaw task
 * as "should not be here"), so every entry throws and never returns.
 */
object JigsawLauncher {
    @JvmStatic
    fun launch(context: Context, taskId: String, source: String): Nothing =
        throw UnsupportedOperationException("No jigsaw screen in this build: $taskId from $source")

    @JvmStatic
    fun launchWithBrief(brief: PaintingTaskBrief): Nothing = launch(AppContextProvider.getContext(), brief.id, "brief")

    @JvmStatic
    fun openJigsaw(context: Context, taskId: String, source: String): Nothing = launch(context, taskId, source)

    @JvmStatic
    fun startJigsaw(brief: PaintingTaskBrief): Nothing = launchWithBrief(brief)

    /** The unlock check of a jigsaw picture before it opens. */
    @JvmStatic
    fun checkUnlock(brief: PaintingTaskBrief): Nothing = launchWithBrief(brief)
}
