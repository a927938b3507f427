/*
 * Maps the tapped chip's position to the HotWord at the same index in queryList and passes that
 * word's query to the listener; an index outside the list or a null listener is ignored.
 */
package com.norsalix.art.view

import android.view.View
import com.norsalix.art.model.HotWord

/** A tap on a suggested search word: the screen searches for the word's query. */
class HotWordClickListener(
    private val listener: SearchResultsAdapter.SearchListener?,
    private val queryList: List<HotWord>,
    private val holder: SearchResultsAdapter.RecommendHolder
) : MultipleTextViewGroup.OnMultipleTVItemClickListener {
    override fun onMultipleTVItemClick(view: View, position: Int) {
        queryList.getOrNull(position)?.let { listener?.onQuerySelected(it.query) }
    }
}
