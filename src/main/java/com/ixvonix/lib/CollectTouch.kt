/*
 * A touch listener that consumes every event but acts only on ACTION_UP, where it flips the
 * brief's collect between 0 and 1.
 */
package com.ixvonix.lib

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import com.color.by.numbers.coloring.events.R
import com.norsalix.art.model.PaintingTaskBrief

/**
 * The collect icon of a task item: lifting the finger on it flips the picture's collected state,
 * redraws the icon and tells the listener.
 */
class CollectTouch(
    private val holder: PagingAdapterBase.PagingViewHolderBase,
    private val task: PaintingTaskBrief,
    private val spanCount: Int
) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        // A null event also returns true here, so the view still consumes it.
        if (event?.action != MotionEvent.ACTION_UP) return true
        // True means the picture becomes collected: a brief at 0 turns to 1 and shows the
        // activated icon, and the listener receives true.
        val collected = task.isCollect() == 0
        task.collect = if (collected) 1 else 0
        holder.collectImage?.setImageResource(
            if (collected) R.drawable.ic_collect_activated else R.drawable.ic_collect_inactivated
        )
        holder.listener?.onCollectChanged(task, collected)
        return true
    }
}
