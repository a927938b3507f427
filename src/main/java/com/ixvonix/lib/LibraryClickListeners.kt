/*
 * Click handlers for the gallery, each built with the fragment or activity and a kind. Every one
 * logs an analytics event, and most then navigate through LibraryFragment's static start helpers.
 * The entrance, action and search listeners choose their action or reported source by kind.
 */
package com.ixvonix.lib

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.norsalix.art.activity.PaintingTaskListActivity
import com.norsalix.art.activity.SearchActivity
import com.norsalix.art.activity.fragment.LibraryFragment

/** The gallery's scroll-to-top button (kind 0): the list goes back to its top. */
class ScrollToTopClickListener(private val fragment: LibraryFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Scrolls and logs whatever the kind, and the bundle always reports the gallery page.
        fragment.scrollToTop()
        val bundle = Bundle()
        bundle.putString("page", "gallery")
        AnalyticsTracker.logEvent(bundle, "ScrollToTop_Button_onClick")
    }
}

/**
 * The gallery's event entrances: kind 1 the festival entrance, which opens the event tab; kind 0
 * the Halloween colour-task banner, which opens the event's picture list.
 */
class EntranceClickListener(private val fragment: LibraryFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        // A fragment with no context ignores the tap without logging, since the intent needs a
        // context.
        val context = fragment.context ?: return
        // Only kind 1 opens the event tab; every other kind, not only 0, takes the banner branch.
        if (kind == 1) {
            AnalyticsTracker.logEvent("Gallery_FestivalEntrance_onClick")
            LibraryFragment.startActivityFromFragment(fragment, PaintingTaskListActivity.createIntent(context, openEventTab = true, from = "entrance"))
        } else {
            AnalyticsTracker.logEvent("Gallery_ColorTaskBanner_onClick")
            fragment.openEventTaskList(null, "color_task_banner")
        }
    }
}

/** The gallery's daily icon (kind 6): opens the daily tab. */
class DailyEntryClickListener(private val fragment: LibraryFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Returns before logging when the fragment has no context.
        val context = fragment.context ?: return
        AnalyticsTracker.logEvent("Gallery_DailyIcon_onClick")
        LibraryFragment.startActivityFromFragment(
            fragment,
            PaintingTaskListActivity.createIntent(context, TabInfo.COLORIZE_DAILY, false, "gallery_icon"),
        )
    }
}

/**
 * Gallery actions on its activity: kind 0 closes the return-day reward entry, kind 1 opens the store
 * from the gallery's shop icon.
 */
class LibraryActionClickListener(
    private val fragment: LibraryFragment,
    private val activity: FragmentActivity,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Any kind other than 0 opens the store. With a null container the close is still logged.
        if (kind == 0) {
            fragment.achievementReturnDayContainer?.visibility = View.GONE
            AnalyticsTracker.logEvent("Gallery_ReturnDay_onClose")
        } else {
            AnalyticsTracker.logEvent("library_store_onClick")
            fragment.openStore()
        }
    }
}

/** The search icon (kind 1 from the gallery): opens the search screen. */
class SearchIconClickListener(private val activity: FragmentActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        val bundle = Bundle()
        // Only kind 1 is reported as gallery and every other kind as other; the search screen
        // opens either way.
        bundle.putString("from", if (kind == 1) "gallery" else "other")
        AnalyticsTracker.logEvent(bundle, "Library_SearchButton_onClick")
        // Started from the activity alone, so this listener needs no LibraryFragment.
        LibraryFragment.startActivityFromContext(activity, Intent(activity, SearchActivity::class.java))
    }
}
