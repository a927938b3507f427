/*
 * Posted work for the daily tab. It sets the lock first, then loads the picture with Glide and
 * hides the loading animation on either outcome. It does nothing if the preview view is gone or
 * the activity is no longer alive.
 */
package com.ixvonix.lib

import android.app.Activity
import android.graphics.drawable.Drawable
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.norsalix.art.activity.fragment.DailyTaskFragment

/**
 * Loads the daily header's picture [uri] into the daily tab's preview (posted to run after
 * layout): the loading animation goes once it is there, and the lock shows for a [locked] picture.
 */
class PreviewLoadTask(
    private val activity: Activity,
    private val fragment: DailyTaskFragment,
    private val uri: String,
    private val locked: Boolean
) : Runnable {
    override fun run() {
        val preview = fragment.previewImage ?: return
        if (!ActivityChecks.isAlive(activity)) return
        // The lock is set before the load starts, so it shows while the picture is loading and
        // also if the load fails.
        fragment.lockImage?.visibility = if (locked) View.VISIBLE else View.GONE
        Glide.with(preview).load(uri).listener(object : RequestListener<Drawable> {
            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                fragment.animationView?.visibility = View.GONE
                // Returning false leaves setting the image or the error drawable to Glide.
                return false
            }

            override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                fragment.animationView?.visibility = View.GONE
                return false
            }
        }).into(preview)
    }
}
