/*
 * A static entry point for opening pictures. Only openTask starts an activity. Every other method
 * is typed Nothing and throws UnsupportedOperationException, so Kotlin code after such a call is
 * unreachable.
 */
package com.ixvonix.lib

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.norsalix.art.activity.PaintingTaskActivity
import com.norsalix.art.model.PaintingTaskBrief

/**
 * Opens a picture's screen by its id. The jigsaw screen, the unlock sheet and the painting screens
 * of the other editions (the theme, colourise, direct-launch and new painting starts) are feature
 * modules that this app is built without: their calls never return normally.
 */
object TaskNavigator {

    /** Opens the painting screen of [taskId]; [from] tells the screen it was opened from. */
    @JvmStatic
    fun openTask(context: Context, taskId: String, from: String) {
        val brief = TaskBriefRepository.findBrief(taskId)
        // With a cached brief, the screen gets it through createIntent. Otherwise only the id and
        // source go in as extras.
        val intent = if (brief != null) {
            PaintingTaskActivity.createIntent(context, brief, from)
        } else {
            Intent(context, PaintingTaskActivity::class.java)
                .putExtra(PaintingTaskActivity.EXTRA_ID, taskId)
                .putExtra(PaintingTaskActivity.EXTRA_FROM, from)
        }
        // Starting from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK, or startActivity
        // throws.
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /**
     * Java callers do not see the Nothing type, so they must expect the exception.
     */
    @JvmStatic
    fun openJigsaw(context: Context, taskId: String, from: String): Nothing =
        throw UnsupportedOperationException("The jigsaw screen is not part of this app (task $taskId from $from)")

    /** Opens a jigsaw picture, after its unlock check. */
    @JvmStatic
    fun startJigsaw(brief: PaintingTaskBrief): Nothing = openJigsaw(AppContextProvider.getContext(), brief.id, "brief")

    @JvmStatic
    fun launch(context: Context, taskId: String, from: String): Nothing = startTask(context, taskId, from)

    /**
     * launch and openPainting both end here. openPainting ignores its theme and module arguments.
     */
    @JvmStatic
    fun startTask(context: Context, taskId: String, from: String): Nothing =
        throw UnsupportedOperationException("The painting screen of this edition is not part of this app (task $taskId from $from)")

    /** Opens a picture with its theme and module in the new painting screen. */
    @JvmStatic
    @JvmOverloads
    fun openPainting(
        context: Context,
        taskId: String,
        from: String,
        themeKey: String = "",
        themeName: String = "",
        themeBrief: String = "",
        themePreview: String = "",
        moduleKey: String = "",
    ): Nothing = startTask(context, taskId, from)

    @JvmStatic
    fun showUnlockDialog(task: PaintingTaskBrief): Nothing =
        throw UnsupportedOperationException("The unlock sheet is not part of this app (task ${task.id})")
}
