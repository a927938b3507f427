/*
 * Handles a click by kind. Only kind 25 acts: it casts target to a DeleteHeaderHolder and calls
 * onClearRecent when that holder's listener is set. Any other kind ignores the click.
 */
package com.ixvonix.lib

import android.view.View
import com.norsalix.art.view.SearchResultsAdapter

/** A click on the delete icon of a search list header; kind 25 clears the recent searches. */
class ClearRecentClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            25 -> (target as SearchResultsAdapter.DeleteHeaderHolder).listener?.onClearRecent()
        }
    }
}
