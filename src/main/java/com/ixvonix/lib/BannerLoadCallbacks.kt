/*
 * Glide hooks and show callbacks for the gallery banners. The request listener hides the loading
 * view and reports LOADED to a show callback, which sends one analytics event per callback. A
 * failed animation falls back to a still picture.
 */
package com.ixvonix.lib

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/** Told when a banner's picture has shown ([LOADED]): logs the banner as shown, once per item. */
open class BannerShownCallback(private val item: BannerItem, private val kind: String) : (Int) -> Unit {
    /**
     * Kept per callback instance, so an item logs one show event even if its picture loads again.
     */
    private var logged = false

    override fun invoke(state: Int) {
        // Other states are ignored and do not set the flag.
        if (state != LOADED || logged) return
        logged = true
        val bundle = Bundle()
        bundle.putString("banner_key", item.info.id)
        bundle.putString("type", kind)
        AnalyticsTracker.logEvent(bundle, "Gallery_Banner_onShow")
    }

    companion object {
        const val LOADED = 1
    }
}

/** The callback of an animated banner. */
class GifLoadCallback(item: BannerItem) : BannerShownCallback(item, "gif")

/** The callback of a still banner. */
class ThumbnailCallback(item: BannerItem) : BannerShownCallback(item, "image")

/**
 * Loads an animated banner: once shown the loading view hides and [callback] is told; when the
 * animation cannot load, the still picture [url] is loaded in its place.
 */
class GifRequestListener(
    private val holder: BannerAdapter.BannerViewHolder,
    private val url: String?,
    private val callback: (Int) -> Unit,
) : RequestListener<GifDrawable> {
    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<GifDrawable>, isFirstResource: Boolean): Boolean {
        if (!url.isNullOrEmpty()) {
            // Posting runs the fallback after Glide's failure callback has returned, not inside
            // it; on this path the loading view is left as it is.
            holder.bannerImage.post { holder.loadBitmap(url, callback) }
        } else {
            holder.loadingView.visibility = View.GONE
        }
        // Returning false lets Glide still run its own failure handling on the target.
        return false
    }

    override fun onResourceReady(resource: GifDrawable, model: Any, target: Target<GifDrawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        holder.loadingView.visibility = View.GONE
        callback(BannerShownCallback.LOADED)
        // Again false, so Glide still puts the drawable into the target.
        return false
    }
}
