/*
 * A grid layout manager that drops index errors from a layout pass and turns off predictive item
 * animations.
 */
package com.norsalix.art.view

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * The grid of the wallpaper recommend list. The list is laid out under a collapsing header while
 * its data is refreshed, so a layout pass that meets a stale item count is dropped rather than
 * crashing; the next pass lays out the new data.
 */
class WallpaperRecommendListGridLayoutManager(context: Context, spanCount: Int) : GridLayoutManager(context, spanCount) {
    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        try {
            // An IndexOutOfBoundsException from the base layout is silently dropped; any other
            // exception still propagates.
            super.onLayoutChildren(recycler, state)
        } catch (e: IndexOutOfBoundsException) {
        }
    }

    /**
     * Without predictive animations RecyclerView skips the pre-layout pass that maps old positions
     * for change animations.
     */
    override fun supportsPredictiveItemAnimations(): Boolean = false
}
