/*
 * Keeps one status per day in statuses and builds one CheckInDayView per position, with days
 * numbered from 1. Setting a new list redraws every cell. checkIn changes one entry in place,
 * redraws only that cell, and then tells the listener.
 */
package com.norsalix.art.activity

import android.view.Gravity
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixvonix.lib.ViewClickHandler
import com.norsalix.art.view.CheckInDayView

/**
 * The days of the check-in calendar, one CheckInDayView each. statuses holds each day's status
 * (0 offers a make-up, 1 checked in, 2 can check in now, 3 a future day), day 1 first.
 */
class CheckInDayAdapter : RecyclerView.Adapter<CheckInDayAdapter.DayHolder>() {

    interface Listener {
        fun onMakeUp(day: Int)
        fun onCheckIn(day: Int)
    }

    var listener: Listener? = null
    var statuses: MutableList<Int> = ArrayList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /** Marks the day checked in and tells the listener. */
    fun checkIn(day: Int) {
        val index = day - 1
        // Days outside 1 to size are ignored, such as day 0 or day 8 with seven statuses, and the
        // listener is not told.
        if (index !in statuses.indices) return
        // The list is changed in place, so the list that was given to the setter changes as well.
        statuses[index] = 1
        notifyItemChanged(index)
        listener?.onCheckIn(day)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DayHolder {
        val view = CheckInDayView(parent.context)
        view.gravity = Gravity.CENTER
        view.layoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
        )
        return DayHolder(view)
    }

    override fun onBindViewHolder(holder: DayHolder, position: Int) {
        val view = holder.dayView
        // Position 0 is day 1.
        view.dayCount = position + 1
        view.status = statuses[position]
        view.text = (position + 1).toString()
        // Future days (status 3) are drawn at half opacity.
        view.alpha = if (view.status == 3) 0.5f else 1.0f
        // A new click listener is set on every bind, so a recycled view never keeps the previous
        // day's handler.
        view.setOnClickListener(ViewClickHandler(2, this, holder.itemView))
    }

    override fun getItemCount(): Int = statuses.size

    class DayHolder(val dayView: CheckInDayView) : RecyclerView.ViewHolder(dayView)
}
