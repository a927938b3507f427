/*
 * A Glide listener for the bonus dialog's preview image. Both outcomes hide the loading view. A
 * failure also logs an analytics event and closes the dialog if it is still attached, while
 * success sets the dialog's lightDisabled flag.
 */
package com.norsalix.art.activity.fragment

import android.graphics.drawable.Drawable
import android.view.View
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.ixvonix.lib.Analytics

/**
 * The bonus picture's preview in the bonus dialog: once it is there the loading view goes (and
 * stays hidden after the gift animation); if it cannot load, the dialog closes.
 */
class PreviewLoadListener(private val dialog: BonusRewardDialog, private val loadingView: View?) : RequestListener<Drawable> {
    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
        loadingView?.visibility = View.GONE
        Analytics.track(Analytics.CATEGORY, "Bounes_FailedShow")
        // isAdded guards against dismissing a dialog that has already been removed.
        if (dialog.isAdded) {
            dialog.dismissAllowingStateLoss()
        }
        // Returning false lets Glide go on with its own failure handling for the target.
        return false
    }

    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        dialog.lightDisabled = true
        loadingView?.visibility = View.GONE
        // Returning false lets Glide put the drawable into the target as usual.
        return false
    }
}
