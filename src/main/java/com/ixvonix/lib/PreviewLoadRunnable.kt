/*
 * A posted Runnable that picks its load by the runtime type of target, so the same private fields
 * serve three screens, and kind and flag mean different things for each constructor. Every load
 * goes through Shown, which hides the loading view, adds the cell's adapter position to the shared
 * positions set on success, and on the finish screen ends the postponed transition. A target of
 * any other type makes run do nothing.
 */
package com.ixvonix.lib

import android.graphics.drawable.Drawable
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.norsalix.art.activity.TaskFinishedWithRecommendListActivity
import com.norsalix.art.model.PaintingTask
import com.norsalix.art.view.SearchResultsAdapter
import java.io.File

/**
 * Loads a picture's preview once its view is laid out (posted to the view), for three screens:
 * a cell of the search list (kind 13), a cell of the paged lists (the adapter's holders), and the
 * saved preview of the finished picture on the finish screen (kind 6), which also ends that
 * screen's postponed enter transition.
 */
class PreviewLoadRunnable private constructor(
    private val kind: Int,
    private val target: Any,
    private val path: String?,
    private val positions: MutableSet<Int>?,
    private val flag: Boolean,
) : Runnable {

    /** A search list cell: [path] into its preview; the cell's position joins [bindings] once shown. */
    constructor(kind: Int, holder: SearchResultsAdapter.TaskHolder, path: String, bindings: LinkedHashSet<Int>) :
        this(kind, holder, path, bindings, false)

    /** The finish screen: the saved preview of [shareTaskId]; [transition] tells a postponed enter transition. */
    constructor(activity: TaskFinishedWithRecommendListActivity, shareTaskId: String, transition: Boolean, kind: Int) :
        this(kind, activity, shareTaskId, null, transition)

    /** A paged list cell's gif preview ([path]); the cell's position joins [loadingPositions] once shown. */
    constructor(kind: Int, holder: PagingAdapterBase.PagingViewHolderBase, path: String, loadingPositions: LinkedHashSet<Int>) :
        this(kind, holder, path, loadingPositions, false)

    /** A paged list cell's saved picture file ([path]); while [isRunning] it is read anew, not from a cache. */
    constructor(holder: PagingAdapterBase.PagingViewHolderBase, path: String, isRunning: Boolean, kind: Int) :
        this(kind, holder, path, null, isRunning)

    /** A paged list cell: [path] into its preview, [darkMask] showing its mask over it. */
    constructor(holder: PagingAdapterBase.PagingViewHolderBase, darkMask: Boolean, path: String, loadingPositions: LinkedHashSet<Int>?) :
        this(KIND_PAGING, holder, path, loadingPositions, darkMask)

    override fun run() {
        when (target) {
            is SearchResultsAdapter.TaskHolder -> {
                val view = target.previewView
                // Stops when ActivityChecks rejects the view's context, so no load is started on
                // it.
                if (!ActivityChecks.isContextValid(view.context)) return
                Glide.with(view).load(path).listener(Shown(target.loadingView, target, positions)).into(view)
            }
            is PagingAdapterBase.PagingViewHolderBase -> {
                val view = target.previewImage
                if (!ActivityChecks.isContextValid(view.context)) return
                // For KIND_LOCAL_FILE, flag is the running state. While it is true, both Glide
                // caches are bypassed and the file is read from disk, since it may have changed
                // since the last load.
                if (kind == KIND_LOCAL_FILE) {
                    Glide.with(view).load(File(path ?: ""))
                        .skipMemoryCache(flag)
                        .diskCacheStrategy(if (flag) DiskCacheStrategy.NONE else DiskCacheStrategy.AUTOMATIC)
                        .listener(Shown(target.animationView, target, positions)).into(view)
                    return
                }
                // Only KIND_PAGING touches the mask, and the darkMask constructor always passes
                // that kind. Then flag shows the mask when true and hides it when false.
                if (kind == KIND_PAGING) target.maskImage?.visibility = if (flag) View.VISIBLE else View.GONE
                Glide.with(view).load(path).listener(Shown(target.animationView, target, positions)).into(view)
            }
            is TaskFinishedWithRecommendListActivity -> {
                val view = target.ivPreviewAnimation
                // On the finish screen, path holds the share task id, which is turned into the
                // saved preview's file path.
                val file = File(PaintingTask.getPreviewPath(target, path ?: ""))
                if (view == null || !file.exists() || !ActivityChecks.isAlive(target)) {
                    // The postponed enter transition is still started on every early return, so
                    // the screen does not wait for a picture that will not load.
                    if (flag) target.supportStartPostponedEnterTransition()
                    return
                }
                // There is no loading view or holder here, so Shown only runs the follow-up that
                // starts the transition, after either success or failure.
                Glide.with(view).load(file).listener(Shown(null, null, null) {
                    if (flag) target.supportStartPostponedEnterTransition()
                }).into(view)
            }
        }
    }

    /** Hides the cell's loading view and marks its position as shown, whether the load worked or not. */
    private class Shown(
        private val loadingView: View?,
        private val holder: androidx.recyclerview.widget.RecyclerView.ViewHolder?,
        private val positions: MutableSet<Int>?,
        private val then: (() -> Unit)? = null,
    ) : RequestListener<Drawable> {
        /**
         * A failed load hides the loading view and runs the follow-up but leaves positions
         * unchanged.
         */
        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
            loadingView?.visibility = View.GONE
            then?.invoke()
            return false
        }

        override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
            loadingView?.visibility = View.GONE
            // bindingAdapterPosition is NO_POSITION (-1) when the holder is not bound, and a null
            // holder also gives -1; in both cases nothing is added. Because positions is a set, it
            // keeps each position only once.
            val position = holder?.bindingAdapterPosition ?: -1
            if (position >= 0) positions?.add(position)
            then?.invoke()
            // False lets Glide set the drawable on the view itself.
            return false
        }
    }

    /**
     * Only these two kinds change the paging branch. Any other kind loads the path and leaves the
     * mask as it is.
     */
    private companion object {
        const val KIND_PAGING = 0
        const val KIND_LOCAL_FILE = 7
    }
}
