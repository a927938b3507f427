/*
 * Filter predicate over indexed briefs: it keeps index 0 and blank-id entries, and keeps any other
 * brief only when no adapter selectedKeys entry has its dateMonth as the second element.
 */
package com.ixvonix.lib

import com.norsalix.art.model.PaintingTaskBrief

class ExcludeSelectedFilter(val adapter: DailyDetailAdapter) : (Int, PaintingTaskBrief) -> Boolean {
    override fun invoke(index: Int, brief: PaintingTaskBrief): Boolean {
        if (index == 0 || brief.id.isBlank()) {
            return true
        }

        val selected = adapter.selectedKeys.firstOrNull { it.second == brief.dateMonth }
        return selected == null
    }
}
