/*
 * Builds a scrolling list of ended events from the parent page's event list, filtered by the
 * boolean stored in the arguments by the factory. With no matching events, or with a parent that
 * is not an EventFragment, only the title and the empty text are shown.
 */
package com.norsalix.art.activity.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import com.color.by.numbers.coloring.events.R
import com.norsalix.art.model.EventItem
import com.norsalix.art.model.EventState
import com.norsalix.art.model.EventType

/**
 * The past events of the event page: its theme events ("theme_event_history") or its card events
 * ("card_event_history"), each with its name and dates. It lists the ended events its parent
 * [EventFragment] holds.
 */
class ThemeEventHistory : BaseDialogFragment() {

    companion object Factory {
        /**
         * The key under which create stores the theme-or-card choice in the arguments, so the
         * choice survives the fragment being recreated.
         */
        private const val EXTRA_THEME = "extra_theme"

        /** The history of the theme events when [isTheme], else of the card events. */
        @JvmStatic
        fun create(isTheme: Boolean): BaseDialogFragment {
            val dialog = ThemeEventHistory()
            dialog.arguments = Bundle().apply { putBoolean(EXTRA_THEME, isTheme) }
            return dialog
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        // With no arguments the value is false, so the card events are listed.
        val isTheme = arguments?.getBoolean(EXTRA_THEME) ?: false
        val list = LinearLayout(context)
        list.orientation = LinearLayout.VERTICAL
        // The padding is 16 dp in pixels; each row gets half of it above and below.
        val padding = (16 * resources.displayMetrics.density).toInt()
        list.setPadding(padding, padding, padding, padding)
        val title = TextView(context)
        title.setText(R.string.event_history_title)
        title.textSize = 18f
        list.addView(title)
        val events = pastEvents(isTheme)
        if (events.isEmpty()) {
            val empty = TextView(context)
            empty.setText(R.string.event_history_empty)
            list.addView(empty)
        }
        for (event in events) {
            val row = TextView(context)
            // A missing name shows as an empty first line. The second line is the start and end
            // dates filled into the string_dash_string format.
            row.text = (event.name ?: "") + "\n" + getString(R.string.string_dash_string, event.startDate, event.endDate)
            row.setPadding(0, padding / 2, 0, padding / 2)
            list.addView(row)
        }
        // The list is wrapped in a ScrollView so that a long history can scroll.
        val scroll = ScrollView(context)
        scroll.addView(list)
        return scroll
    }

    /** The ended events of the parent page: theme events (not card) or card events. */
    private fun pastEvents(isTheme: Boolean): List<EventItem> {
        // With no EventFragment as the parent there is nothing to list, and the list comes back
        // empty.
        val all = (parentFragment as? EventFragment)?.eventList ?: return emptyList()
        return all.filter { item ->
            val isCard = item.type == EventType.CARD.type
            // The filter keeps an item only when it has ended and its card-ness differs from
            // isTheme. With isTheme true it keeps ended non-card events; with false it keeps ended
            // card events.
            item.eventState == EventState.END && isCard != isTheme
        }
    }
}
