/*
 * A Glide request listener that clears a loading indicator on either outcome. A null view makes
 * both callbacks do nothing.
 */
package com.ixvonix.lib

import android.graphics.drawable.Drawable
import android.view.View
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/** Hides a picture's loading view (the today card's, or a preview's) once it has loaded or failed to. */
class PreviewLoadListener(private val loadingView: View?) : RequestListener<Drawable> {
    /**
     * Binds to the today card holder's loading view.
     */
    constructor(holder: DailyLegacyDetailAdapter.TodayViewHolder) : this(holder.loadingView)

    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
        loadingView?.visibility = View.GONE
        // Returning false lets Glide go on to set the loaded image or the error drawable on the
        // target.
        return false
    }

    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        loadingView?.visibility = View.GONE
        return false
    }
}
