/*
 * Waits for the theme's brief, then stores it on the dialog and wires the explore button; a null
 * brief leaves the button unchanged. A click opens the theme screen with module type 0, logs the
 * theme name and the button, and then dismisses the dialog.
 */
package com.ixvonix.lib

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import com.norsalix.art.activity.ModuleDetailActivity
import com.norsalix.art.activity.fragment.ThemeGuideDialog
import com.norsalix.art.model.PaintingTaskBrief

/**
 * The theme guide's theme, as the other dispatchers: kind 1. Once the theme has loaded, "explore"
 * opens the theme's screen within its module and closes the guide.
 */
class ModuleThemeObserver(
    private val dialog: ThemeGuideDialog,
    private val activity: FragmentActivity,
    private val moduleId: String,
    private val themeKey: String,
    private val kind: Int,
) : Observer<PaintingTaskBrief?> {

    override fun onChanged(value: PaintingTaskBrief?) {
        // Only kind 1 is accepted; any other kind throws on the first change.
        if (kind != 1) throw IllegalArgumentException("No observer of kind $kind")
        val brief = value ?: return
        dialog.brief = brief
        // A later brief replaces this listener, so the click always uses the newest brief.
        dialog.tvExplore.setOnClickListener {
            ModuleDetailActivity.startActivitySafely(
                activity, ModuleDetailActivity.createThemeIntent(activity, THEME_MODULE_TYPE, moduleId, brief)
            )
            AnalyticsTracker.logEvent(Bundle().apply {
                putString("themeName", themeKey)
                putString("button", "explore")
            }, "Theme_GuideDialog_onClick")
            // dismissAllowingStateLoss lets the dialog close even after the activity has saved its
            // state.
            dialog.dismissAllowingStateLoss()
        }
    }

    private companion object {
        /** A theme opened from the guide gets the plain module layout. */
        const val THEME_MODULE_TYPE = 0
    }
}
