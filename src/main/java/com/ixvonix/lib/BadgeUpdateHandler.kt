/*
 * Runs as a one-argument callback and only ever changes the badge name text of the dialog.
 */
package com.ixvonix.lib

import android.widget.TextView
import com.color.by.numbers.coloring.events.R
import com.norsalix.art.activity.fragment.BadgeQuestDetailDialog
import com.norsalix.art.model.Badge

/**
 * Shows the badge's current name in the badge quest detail dialog whenever the badge changes;
 * [badge] is the one the dialog loaded first.
 */
class BadgeUpdateHandler(private val badge: Badge, private val dialog: BadgeQuestDetailDialog) : (Badge?) -> Unit {
    override fun invoke(changed: Badge?) {
        // A null change falls back to the badge loaded first; a null name leaves the shown text as
        // it was.
        val name = (changed ?: badge).name ?: return
        // The update is dropped while the dialog has no view.
        dialog.view?.findViewById<TextView>(R.id.tv_badge_name)?.text = name
    }
}
