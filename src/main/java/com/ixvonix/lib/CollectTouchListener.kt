/*
 * Both public constructors reduce to a lambda that finds the icon, plus the brief to flip. The
 * lambda is called on each tap, so it reads the holder's or fragment's icon as it is at that
 * moment.
 */
package com.ixvonix.lib

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import com.color.by.numbers.coloring.events.R
import com.norsalix.art.activity.fragment.HighlightImageFragment
import com.norsalix.art.model.PaintingTaskBrief
import com.norsalix.art.view.SearchResultsAdapter

/**
 * The collect (heart) icon of a picture, in a search list cell or on the enlarged preview: the
 * icon shrinks while pressed; a tap collects the picture, or lets it go when collected, and the
 * icon shows the new state.
 */
class CollectTouchListener private constructor(
    private val icon: () -> ImageView?,
    private val task: PaintingTaskBrief,
) : View.OnTouchListener {

    constructor(holder: SearchResultsAdapter.TaskHolder, task: PaintingTaskBrief) :
        this({ holder.collectView }, task)

    constructor(fragment: HighlightImageFragment, task: PaintingTaskBrief, position: Int, activity: android.app.Activity?) :
        this({ fragment.collectIcon }, task)

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        // Down shrinks the view to 85% over 100 ms and cancel restores it, so a cancelled press
        // changes nothing else.
        when (event.action) {
            MotionEvent.ACTION_DOWN -> v.animate().scaleX(0.85f).scaleY(0.85f).setDuration(100).start()
            MotionEvent.ACTION_CANCEL -> v.animate().scaleX(1f).scaleY(1f).setDuration(100).start()
            MotionEvent.ACTION_UP -> {
                v.animate().scaleX(1f).scaleY(1f).setDuration(100).start()
                // The icon is chosen from the new value, so a brief at 0 becomes 1 and shows the
                // activated icon; a null icon skips only the redraw.
                task.collect = if (task.isCollect() == 0) 1 else 0
                icon()?.setImageResource(
                    if (task.isCollect() == 0) R.drawable.ic_collect_inactivated else R.drawable.ic_collect_activated
                )
            }
        }
        // Returning true for every action keeps the rest of the gesture coming to this listener.
        return true
    }
}
