/*
 * Builds in code a centred column with a message and a tappable text button, which stands in for
 * an empty picture list. LocalEmptyViewHolder puts it in a RecyclerView row, hands it the listener
 * and, in a staggered grid, makes it span all columns.
 */
package com.ixvonix.lib

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.color.by.numbers.coloring.events.R

/**
 * The empty state of a picture list of My Works: a line saying there is nothing yet, and a button
 * that sends the user to colour (told to [listener]).
 */
class LocalEmptyLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {
    interface Listener {
        fun onGoColorClick()
    }

    var listener: Listener? = null

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        val text = TextView(context)
        text.setText(R.string.local_empty_text)
        text.gravity = Gravity.CENTER
        addView(text)
        val button = TextView(context)
        button.setText(R.string.local_empty_go_color)
        button.gravity = Gravity.CENTER
        // The listener is read on each tap, so a listener set later still gets the click; with
        // none set, a tap does nothing.
        button.setOnClickListener { listener?.onGoColorClick() }
        addView(button)
    }

    /** Gives the empty state the list's size ([width] x [height] px); 0 keeps the layout's own. */
    fun updateSize(width: Int, height: Int) {
        // Without layout params (before the view joins a parent) nothing changes. Only positive
        // sizes are copied: updateSize(1080, 0) sets width 1080 and keeps the height, and
        // MATCH_PARENT (-1) is ignored too.
        val params = layoutParams ?: return
        if (width > 0) params.width = width
        if (height > 0) params.height = height
        layoutParams = params
    }
}

/** The row holding a list's empty state. */
class LocalEmptyViewHolder(view: View, listener: LocalEmptyLayout.Listener?) : RecyclerView.ViewHolder(view) {
    @JvmField
    val contentView: LocalEmptyLayout = view as LocalEmptyLayout

    init {
        contentView.listener = listener
        (view.layoutParams as? androidx.recyclerview.widget.StaggeredGridLayoutManager.LayoutParams)?.isFullSpan = true
    }
}
