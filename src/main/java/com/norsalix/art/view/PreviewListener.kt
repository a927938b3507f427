/*
 * Glide load listener for a search result's preview. It hides the holder's loading view when the
 * load ends either way, and records the model of each successful load in the shared set.
 */
package com.norsalix.art.view

import android.graphics.drawable.Drawable
import android.view.View
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 * A search result's preview: its loading view goes once the picture is there or failed; a loaded
 * picture's model is added to [loaded].
 */
class PreviewListener(
    private val holder: SearchResultsAdapter.TaskHolder,
    private val loaded: MutableSet<Any?>,
) : RequestListener<Drawable> {
    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
        // The holder may have no loading view, in which case nothing is hidden.
        holder.loadingView?.visibility = View.GONE
        // Returning false lets Glide go on and show its error handling on the target.
        return false
    }

    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        holder.loadingView?.visibility = View.GONE
        // A model that is already in the set leaves it unchanged.
        loaded.add(model)
        // Returning false lets Glide put the drawable on the target as usual.
        return false
    }
}
