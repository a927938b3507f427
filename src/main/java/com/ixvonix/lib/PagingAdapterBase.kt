/*
 * Shows painting task cards in a RecyclerView from either a paged list or a plain snapshot list,
 * plus extra rows for a header, a footer, ad banners, app transfer entries, a Halloween purchase
 * row and a bonus banner. isSubmitting picks the source: submitList sets paged mode and
 * submitTasks sets snapshot mode, and getItem, getTask and getItemCount all branch on it, with
 * getTask shifting paged positions by one when a header or bonus row comes first. getItemViewType
 * maps each position to a view type, and onCreateViewHolder turns that type (or layoutType 4) into
 * a layout and holder. onBindViewHolder then sets up listeners and the non-card rows, while
 * bindCommon fills each task card's preview, labels, progress, price and badge.
 * updatePreviewRange, fed with the visible range, rebinds the rows that gain or lose the first or
 * last video-preview slot.
 */
package com.ixvonix.lib

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Point
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.view.animation.ScaleAnimation
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.paging.PagedList
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.color.by.numbers.coloring.events.R
import com.facebook.shimmer.ShimmerFrameLayout
import com.norsalix.art.PaintingApplication
import com.norsalix.art.ad.NativeBannerView
import com.norsalix.art.database.entity.UnlockTaskInfo
import com.norsalix.art.model.ExecuteStatus
import com.norsalix.art.model.PaintingTask
import com.norsalix.art.model.PaintingTaskBrief
import com.norsalix.art.tasklist.LibraryTaskData
import com.norsalix.art.utils.FirebaseRemoteConfigManager
import com.norsalix.art.view.ItemClickCollectView
import com.norsalix.art.view.ItemLoadingView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import java.io.File
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.Locale
import kotlin.math.roundToInt
import com.ixvonix.lib.LiveDataObserver as ListObserver
import com.ixvonix.lib.LoadState as ListLoadState
import com.ixvonix.lib.TypedClickListener as TextClickHandler
import com.ixvonix.lib.ClickDispatcher6 as IabClickHandler
import com.ixvonix.lib.WaveProgressView as ProgressView
import com.ixvonix.lib.DeviceUtils as ScreenUtils
import com.ixvonix.lib.PaintingTaskBriefAdapter as HeaderGridAdapter
import com.ixvonix.lib.AdSettings as AdsState
import com.ixvonix.lib.ViewClickHandler as UrlClickListener
import com.ixvonix.lib.BundleUtils as BundleFactory
import com.ixvonix.lib.PreviewLoadRunnable as LoadPreviewRunnable
import com.ixvonix.lib.PreviewLoadRunnable
import com.ixvonix.lib.PreviewLoadRunnable as GifRunnable
import com.ixvonix.lib.DelegatingRunnable as AnimRunnable
import com.ixvonix.lib.ProTagConfig as SubscriptNoticeManager

/**
 * Constructor flags are read at create and bind time, so changing the var showBorder affects only
 * rows bound afterwards. The spanCount property picks card layouts and the collect rule, while
 * createLayoutManager works out its own count from the screen size.
 */
open class PagingAdapterBase(
    val context: Context,
    val showTitle: Boolean = false,
    var showBorder: Boolean = true,
    val showLabel: Boolean = true,
    val previewFlag: Boolean = true,
    val showCollect: Boolean = true,
    val spanCount: Int,
    val hasHeader: Boolean = false,
    val layoutType: Int = 0,
    val lifecycleOwner: LifecycleOwner? = null,
    val hasFooter: Boolean = false,
    val showFlag: Boolean = false,
    val showRanking: Boolean = false,
    val listName: String? = null,
    val isStaggeredLayout: Boolean = !FeatureFlags.isClassicVariant(),
) : PagedListAdapter<PaintingTaskBrief, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    companion object {
        @JvmField
        val DIFF_CALLBACK: DiffUtil.ItemCallback<PaintingTaskBrief> =
            object : DiffUtil.ItemCallback<PaintingTaskBrief>() {
                override fun areContentsTheSame(
                    oldItem: PaintingTaskBrief,
                    newItem: PaintingTaskBrief
                )
                        : Boolean {
                    // UGC, Halloween and badge tasks are always rebound.
                    return if (newItem.isUgc() || newItem.isCertainTask("Halloween") || newItem.badgeUrl != null) {
                        false
                    } else {
                        // Other tasks count as unchanged only when equals holds, so an update with
                        // an equal task keeps the bound row as it is.
                        oldItem == newItem
                    }
                }

                // Identity uses isSame, not equals: DiffUtil keeps or moves a row when isSame
                // holds, and only then asks areContentsTheSame.
                override fun areItemsTheSame(
                    oldItem: PaintingTaskBrief,
                    newItem: PaintingTaskBrief
                )
                        : Boolean {
                    return oldItem.isSame(newItem)
                }
            }
    }

    /**
     * Receives card actions. It is also what the open listener property returns by default, and
     * every holder that onCreateViewHolder makes gets that listener.
     */
    @JvmField var actionListener: PagingListener? = null

    /** The accessors of [actionListener] for the Java callers that use them. */
    fun getActionListener(): PagingListener? = actionListener

    fun setActionListener(listener: PagingListener?) {
        actionListener = listener
    }
    var itemClickListener: ItemClickListener? = null
    /**
     * bindCommon treats any task whose id appears in this list as unlocked: it shows no diamond
     * price and no video-ad label. updateUnlockTaskInfos sets the list and rebinds every row.
     */
    var unlockTaskInfos: List<UnlockTaskInfo>? = null
    /**
     * When this is true and isDiscountEnabled also holds, bindCommon shows half the diamond price.
     * On its own it also hides the video-ad label, whatever isDiscountEnabled says.
     */
    @JvmField var isDiamondDiscountActive = false
    /**
     * Used only to hide the video-ad label in bindCommon.
     */
    var isDiscountOverlay = false
    /**
     * While this is on, tasks that isCertainTask("Halloween") matches show no diamond price.
     */
    var isHalloweenMode = false
    /**
     * Text for the Halloween purchase row's price view; a null value leaves that view's text as it
     * was.
     */
    var emptyText: String? = null
    /**
     * While this is 0, onBindViewHolder posts DispatchRunnable4 for each task card it binds.
     */
    var clickCount = 0
    /**
     * Computed once, on first read, through StaggeredLayoutCheck. isStaggeredGrid reads it unless
     * a subclass overrides that property.
     */
    val isStaggeredLazy: Lazy<Boolean> = lazy(StaggeredLayoutCheck(this))
    /**
     * The snapshot that submitTasks fills; it is read only while isSubmitting is false.
     */
    val items = ArrayList<PaintingTaskBrief>()
    /**
     * True while the paged list is the source, and false from submitTasks until the next
     * submitList. getItem, getTask and getItemCount all branch on it.
     */
    var isSubmitting = true
    /**
     * Adapter position and task of the first row in the last visible range whose task has a video
     * preview and no local image. updatePreviewRange maintains it.
     */
    var previousVideoRange: Pair<Int?, PaintingTaskBrief?> =
        Pair(null, null)
    /**
     * The same pair for the last such row, or nulls when the range held only one such row.
     */
    var nextVideoRange: Pair<Int?, PaintingTaskBrief?> =
        Pair(null, null)
    /**
     * Positions that bindCommon gave a local-file or blind preview. The card's touch listener
     * plays its press animation only for these positions, and the set is also handed to the
     * preview runnables.
     */
    var loadingPositions = LinkedHashSet<Int>()
    /**
     * Every ad banner holder that is created, held weakly so the holders themselves are not kept
     * alive by this list.
     */
    var weakViewHolders: ArrayList<WeakReference<AdBannerViewHolder>> =
        ArrayList<WeakReference<AdBannerViewHolder>>()
    /**
     * Last seen modification time of each task's local preview file, keyed by task id. submitTasks
     * compares against it to find rows whose image changed on disk.
     */
    val lastModifiedCache = LinkedHashMap<String, Long>()

    /**
     * Handed to the holder bound at position 0, and reset to false at each such bind.
     */
    var imageStateFlow: MutableStateFlow<Boolean> =
        MutableStateFlow(false)

    /**
     * Runs after each paged list is committed. When the new list's data source is a DataSourceBase
     * and the adapter has a lifecycle owner, it observes that source's liveData with a new
     * ListObserver, so a fresh observer is added for each list. A bonus list that takes no such
     * observer path gets a full refresh when the new list is not empty.
     */
    override fun onCurrentListChanged(pagedList: PagedList<PaintingTaskBrief>?) {
        val dataSource = pagedList?.dataSource
        var dataSourceBase: DataSourceBase<*>? = null
        var hasObserver = false
        if (dataSource is DataSourceBase<*>) {
            dataSourceBase = dataSource
        }
        if (dataSourceBase != null) {
            val liveData: LiveData<*> = dataSourceBase.liveData
            val owner = this.lifecycleOwner
            if (owner != null) {
                // Observing is skipped while the owner is still INITIALIZED, but hasObserver is
                // set anyway, so the bonus-list refresh below is skipped too.
                if (owner.lifecycle.currentState != Lifecycle.State.INITIALIZED) {
                    liveData.observe(owner, ListObserver(this, 12))
                }
                hasObserver = true
            }
        }
        if (!hasObserver) {
            if (listName == LibraryTaskData.BONUS_LIST_KEY) {
                if (pagedList != null && !pagedList.isEmpty()) {
                    notifyDataSetChanged()
                }
            }
        }
    }

    fun interface ItemClickListener {
        fun onItemClick(loadState: ListLoadState)
    }

    /**
     * Callbacks from rows to the screen that hosts the list. Only onMoreClicked has a default
     * body, so every implementer must supply all the others.
     */
    interface PagingListener {
        fun onPreviewVisibilityChanged(visible: Boolean, block: View?, border: View?)
        fun onDismissed()
        fun onPanChanged(positionOffset: Float, positionOffsetPixels: Float)
        fun onShareRequested(
            item: IntArray,
            task: PaintingTaskBrief,
            style: Int,
            fromInfo: Boolean,
            bitmap: Bitmap,
            fromPreview: Boolean
        )

        fun onScrollStarted()
        fun onCollectChanged(task: PaintingTaskBrief, status: Boolean)
        fun onItemLongPressed(point: Point, task: PaintingTaskBrief)
        fun onEmptyClick()
        fun onRefresh()
        fun onItemDownload(position: Int, task: PaintingTaskBrief)
        fun onItemPlay(task: PaintingTaskBrief)
        fun onCloseClicked()
        fun onItemBuy(requestCode: Int, task: PaintingTaskBrief)
        fun onMoreClicked() {}

        companion object {
            fun handleLongPress(task: PaintingTaskBrief, point: Point) {
                // Nothing to handle by default.
            }
        }
    }

    /**
     * Footer row (view type 4). In the variants listed below, both the icon and the text are
     * hidden, although their click listeners are still set. Marking the layout params full span
     * makes the row cover every column of a staggered grid; under other layout managers the cast
     * yields null and nothing changes.
     */
    class ExploreMoreViewHolder(
        context: Context,
        itemView: View, listener: PagingListener?
    ) : RecyclerView.ViewHolder(itemView) {
        init {
            val iv_icon =
                itemView.findViewById<View>(R.id.iv_icon) as AppCompatImageView
            val tv_text =
                itemView.findViewById<View>(R.id.tv_text) as AppCompatTextView
            if (FeatureFlags.isVariantAlpha() || FeatureFlags.isVariantBeta() || FeatureFlags.isVariantGamma()
                || FeatureFlags.isVariantDelta() || FeatureFlags.isVariantEpsilon()
                || FeatureFlags.isVariantZeta() || FeatureFlags.isTightSpacingVariant() || FeatureFlags.isVariantEta()
                || FeatureFlags.isVariantTheta()) {
                iv_icon.visibility = View.GONE
                tv_text.visibility = View.GONE
            }

            iv_icon.setOnClickListener(
                ClickHandler(24, listener, context)
            )
            tv_text.setOnClickListener(
                TextClickHandler(19, listener, context)
            )
            (itemView.layoutParams as? StaggeredGridLayoutManager.LayoutParams)?.isFullSpan = true
        }
    }

    /**
     * Row for view type 12. autoLoad is turned off so the banner loads only when onBindViewHolder
     * calls loadAd while ads are enabled. In a staggered grid it spans all columns.
     */
    class AdBannerViewHolder(context: Context, itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val banner: NativeBannerView

        init {
            this.banner = itemView.findViewById<View>(R.id.ad) as NativeBannerView
            this.banner.autoLoad = false
            (itemView.layoutParams as? StaggeredGridLayoutManager.LayoutParams)?.isFullSpan = true
        }
    }

    /**
     * Header row (view type 1); the whole row is a single click target.
     */
    class GiftViewHolder(context: Context, view: View) :
        RecyclerView.ViewHolder(view) {
        init {
            view.setOnClickListener(
                GiftClickHandler(context, 24)
            )
        }
    }

    /**
     * Row for view type 11. The analytics event is logged each time a holder is created, not on
     * each bind. onBindViewHolder sets priceText from emptyText.
     */
    class HalloweenIabViewHolder(
        context: Context,
        view: View,
        listener: PagingListener?
    ) : RecyclerView.ViewHolder(view) {
        val priceText: AppCompatTextView

        init {
            this.priceText =
                view.findViewById<View>(R.id.tv_unlock_halloween_price) as AppCompatTextView
            Analytics.logSimpleEvent("HalloweenList_IAPButton_onCreate")
            view.setOnClickListener(
                IabClickHandler(listener, 20)
            )
        }
    }

    /**
     * Row for view types 17 and 18. startBorder and endBorder are looked up by resource name, so
     * they may be null in layouts that lack those ids.
     */
    class TransferViewHolder(
        context: Context,
        itemView: View,
        listener: PagingListener?
    ) : RecyclerView.ViewHolder(itemView) {
        val listener: PagingListener?
        val animationView: ItemLoadingView
        val previewImage: AppCompatImageView
        val cancelView: AppCompatImageView
        val startBorder: View?
        val endBorder: View?

        init {
            this.listener = listener
            this.animationView =
                itemView.findViewById<View>(R.id.animation_view) as ItemLoadingView
            this.previewImage =
                itemView.findViewById<View>(R.id.iv_preview) as AppCompatImageView
            this.cancelView =
                itemView.findViewById<View>(R.id.iv_cancel) as AppCompatImageView
            this.startBorder = itemView.findViewById(
                ResourceLookup.getIdentifier(
                    itemView.context.resources,
                    "iv_start_border",
                    "id",
                    itemView.context.packageName
                )
            )
            this.endBorder =
                itemView.findViewById(ResourceLookup.getIdentifier(
                    itemView.context.resources,
                    "iv_end_border",
                    "id",
                    itemView.context.packageName
                )
                )
        }
    }

    /**
     * Card for one task. Views found with plain findViewById are nullable because not every card
     * layout has them. previewImage and doneLabel are cast with as, so a layout without them makes
     * construction throw. layoutMode is 1 for wallpaper rows (view type 3), 0 for other cards, and
     * the adapter's layoutType for promotion cards.
     */
    open class PagingViewHolderBase(
        itemView: View,
        listener: PagingListener?,
        layoutMode: Int
    ) : RecyclerView.ViewHolder(itemView) {
        /**
         * Set only on the holder bound at position 0.
         */
        var imageStateFlow: MutableStateFlow<Boolean>? = null
        /**
         * The task last bound by bindCommon; it is not set for promotion cards (layoutType 4).
         */
        var task: PaintingTaskBrief? = null
        /**
         * Found on the first border bind and reused afterwards.
         */
        var borderView: FrameLayout? = null
        val layoutMode: Int
        val animationView: ItemLoadingView?
        val previewImage: AppCompatImageView
        val tagImage: AppCompatImageView?
        val tagShimmerLayout: ShimmerFrameLayout?
        val tagShimmer: AppCompatImageView?
        val newShimmerLayout: ShimmerFrameLayout?
        val newTagShimmer: AppCompatImageView?
        val doneLabel: AppCompatImageView
        val progressLabel: AppCompatImageView?
        val maskImage: AppCompatImageView?
        val videoAdImage: AppCompatImageView?
        val collectImage: AppCompatImageView?
        val newImage: AppCompatImageView?
        val musicImage: AppCompatImageView?
        val fbLabel: AppCompatImageView?
        val containerView: View?
        val notHighlightArea: View?
        val diamondContainer: ConstraintLayout?
        val diamondCount: AppCompatTextView?
        val badgeImage: AppCompatImageView?
        val listener: PagingListener?
        val timeKeyLazy: Lazy<SimpleDateFormat>
        val monthKeyLazy: Lazy<SimpleDateFormat>
        /**
         * Present only when the layout has an id named tv_props_count; onBindViewHolder fills it.
         */
        var propsCountView: AppCompatTextView? = null
        /**
         * The running wave animation of progressLabel, kept so that the next setProgress can
         * cancel it before starting another.
         */
        private var waveAnimator: ObjectAnimator? = null
        /** The spacers before and after the item ("space_start", "space_end"), where the layout has them. */
        @JvmField
        val leadingSpace: View? = itemView.findViewById(itemView.resources.getIdentifier("space_start", "id", itemView.context.packageName))
        @JvmField
        val trailingSpace: View? = itemView.findViewById(itemView.resources.getIdentifier("space_end", "id", itemView.context.packageName))

        init {
            this.layoutMode = layoutMode
            this.animationView = itemView.findViewById(R.id.animation_view)
            this.previewImage =
                itemView.findViewById<View>(R.id.iv_preview) as AppCompatImageView
            this.tagImage = itemView.findViewById(R.id.iv_tag)
            this.tagShimmerLayout = itemView.findViewById(
                R.id.shimmer_layout
            )
            this.tagShimmer = itemView.findViewById(R.id.iv_tag_shimmer)
            this.newShimmerLayout = itemView.findViewById(R.id.new_shimmer_layout)
            this.newTagShimmer = itemView.findViewById(R.id.iv_new_tag_shimmer)
            this.doneLabel =
                itemView.findViewById<View>(R.id.iv_done_label) as AppCompatImageView
            this.progressLabel = itemView.findViewById(R.id.iv_progress_label)
            this.maskImage = itemView.findViewById(R.id.iv_mask)
            this.videoAdImage = itemView.findViewById(R.id.iv_video_ad)
            this.collectImage =
                itemView.findViewById(R.id.iv_collect)
            this.newImage = itemView.findViewById(R.id.iv_new)
            this.musicImage = itemView.findViewById(R.id.iv_music)
            this.fbLabel = itemView.findViewById(R.id.iv_fb_label)
            this.containerView = itemView.findViewById(R.id.cl_container)
            val clickCollectView =
                itemView.findViewById<ItemClickCollectView>(R.id.collect_view)
            val cardView = itemView.findViewById<CardView>(R.id.card_local_border)
            this.notHighlightArea = itemView.findViewById(R.id.not_highlight_area)
            this.diamondContainer =
                itemView.findViewById(R.id.cl_diamond_container)
            this.diamondCount = itemView.findViewById(R.id.tv_diamond_count)
            this.badgeImage = itemView.findViewById(R.id.iv_badge_quest)
            this.listener = listener
            // Both formats are built only on first use. The first uses the device locale; the
            // second always uses English month names.
            this.timeKeyLazy =
                lazy { SimpleDateFormat("MM/dd", Locale.getDefault()) }
            this.monthKeyLazy =
                lazy { SimpleDateFormat("MMM'.'dd", Locale.ENGLISH) }
            previewImage.setClipToOutline(true)
            if (tagImage != null) {
                tagImage.setClipToOutline(true)
            }
            // getIdentifier returns 0 when no such id exists, and the check below treats 0 as
            // absent.
            val b = ResourceLookup.getIdentifier(
                itemView.context.resources,
                "tv_props_count",
                "id",
                itemView.context.packageName
            )
            if (b != 0) {
                propsCountView = itemView.findViewById(b)
            }
        }

        /**
         * A price of 0 hides the price. Any other value shows it and hides the video-ad image.
         * bindCommon calls this before setVideoAdVisible, so that method sees the container's
         * current visibility.
         */
        fun setDiamondCount(price: Int) {
            if (price == 0) {
                diamondContainer?.visibility = View.GONE
            } else {
                diamondContainer?.visibility = View.VISIBLE
                diamondCount?.text = price.toString()
                videoAdImage?.visibility = View.GONE
            }
        }

        /**
         * Shows the loading view and clears the old image at once, so a recycled holder does not
         * keep showing the previous task. The load itself is posted to the image view's queue and
         * runs after the current bind. When the context is no longer valid nothing is posted, and
         * the loading view stays visible.
         */
        fun loadPreview(path: String, loadingPositions: LinkedHashSet<Int>?, darkMask: Boolean) {
            animationView?.visibility = View.VISIBLE
            previewImage.setImageResource(android.R.color.transparent)
            if (!ActivityChecks.isContextValid(previewImage.context)) {
                return
            }
            previewImage.post(PreviewLoadRunnable(this, darkMask, path, loadingPositions))
        }

        /**
         * An icon of 0 hides the tag. The same padding is applied on all four sides. The shimmer
         * copy follows the tag image through setShimmerState, and scrollable decides whether it
         * shimmers.
         */
        fun setTagIcon(@DrawableRes icon: Int, padding: Int, scrollable: Boolean) {
            if (icon != 0) {
                tagImage?.visibility = View.VISIBLE
                tagImage?.setPadding(padding, padding, padding, padding)
                tagImage?.setImageResource(icon)
            } else {
                tagImage?.visibility = View.GONE
            }
            setShimmerState(tagShimmer, tagShimmerLayout, tagImage, scrollable)
        }

        /**
         * A visible diamond container always wins, so the label stays hidden on priced cards
         * whatever visible says.
         */
        open fun setVideoAdVisible(visible: Boolean) {
            if (diamondContainer != null && diamondContainer.visibility == View.VISIBLE) {
                videoAdImage?.visibility = View.GONE
            } else {
                videoAdImage?.visibility = if (visible) View.VISIBLE else View.GONE
            }
        }

        /**
         * Progress 100 or more shows the done label. Values between 1 and 99 show the progress
         * label. 0 hides both. Each jigsaw bind cancels the holder's previous wave animator before
         * starting a new endless one.
         */
        @SuppressLint("ObjectAnimatorBinding")
        open fun setProgress(progress: Int, iconId: Int, showCover: Boolean) {
            // Done label: hidden below 100 in the jigsaw variant, hidden below 100 when the label
            // is a plain image, and shown otherwise. So outside the jigsaw variant, a ProgressView
            // done label stays visible at every progress and receives the value, 0 included.
            if (progress < 100 && FeatureFlags.isJigsawVariant()) {
                doneLabel.visibility = View.GONE
            } else if (progress < 100 && doneLabel !is ProgressView) {
                doneLabel.visibility = View.GONE
            } else {
                doneLabel.visibility = View.VISIBLE
                // The old jigsaw variant shows the piece icon instead of a progress value.
                if (FeatureFlags.isJigsawVariant() && !FeatureFlags.isNewJigsawVariant()) {
                    doneLabel.setImageResource(iconId)
                } else if (doneLabel is ProgressView) {
                    doneLabel.setProgress(progress)
                }
            }
            val progressView = progressLabel as? ProgressView
            if (progressView != null) {
                // Example: 45 shows the progress label at 45 and, in the jigsaw variant, restarts
                // the wave. 0 or 100 cancels the wave and hides the label.
                if (progress < 100 && progress > 0) {
                    progressView.setProgress(progress)
                    progressView.visibility = View.VISIBLE
                    if (FeatureFlags.isJigsawVariant()) {
                        waveAnimator?.cancel()
                        val animator =
                            ObjectAnimator.ofFloat(
                                progressLabel,
                                "waveShiftRatio",
                                0.0f,
                                1.0f
                            )
                        // -1 is ValueAnimator.INFINITE, so the wave shifts from 0 to 1 every
                        // second until it is cancelled.
                        animator.repeatCount = -1
                        animator.duration = 1000L
                        animator.interpolator = LinearInterpolator()
                        animator.start()
                        waveAnimator = animator
                        (progressLabel as ProgressView).setImageResource(iconId)
                    }
                } else {
                    waveAnimator?.cancel()
                    progressView.visibility = View.GONE
                }
            }
            // In the old jigsaw variant, the mask image covers the card only when showCover is
            // set. The image chosen depends on whether the task is done.
            if (FeatureFlags.isJigsawVariant() && !FeatureFlags.isNewJigsawVariant()) {
                if (showCover) {
                    maskImage?.visibility = View.VISIBLE
                    if (progress >= 100) {
                        maskImage?.setImageResource(R.drawable.img_jigsaw_done_rotate)
                    } else {
                        maskImage?.setImageResource(R.drawable.img_jigsaw_progress_rotate)
                    }
                } else {
                    maskImage?.visibility = View.GONE
                }
            }
        }

        /**
         * Overlays a shimmering copy of label. Its padding and margins are copied from label so
         * the shimmer sits exactly over it, and imageView takes label's current drawable, so the
         * caller must set that drawable first. Lite mode or show false hides and stops the
         * shimmer. A null label leaves everything untouched.
         */
        fun setShimmerState(
            imageView: AppCompatImageView?,
            shimmerLayout: ShimmerFrameLayout?,
            label: AppCompatImageView?,
            show: Boolean
        ) {
            if (label == null) {
                return
            }
            if (show && !PaintingApplication.isLiteMode) {
                shimmerLayout?.visibility = View.VISIBLE
                shimmerLayout?.setPadding(
                    label.paddingLeft,
                    label.paddingTop,
                    label.paddingRight,
                    label.paddingBottom
                )
                val originLabel = label.layoutParams as? ViewGroup.MarginLayoutParams
                val shimmerParams =
                    shimmerLayout?.layoutParams as? ViewGroup.MarginLayoutParams
                if (originLabel != null && shimmerParams != null) {
                    shimmerParams.setMargins(
                        originLabel.leftMargin,
                        originLabel.topMargin,
                        originLabel.rightMargin,
                        originLabel.bottomMargin
                    )
                    shimmerLayout?.layoutParams = shimmerParams
                }
                shimmerLayout?.startShimmer()
                imageView?.visibility = View.VISIBLE
                imageView?.setImageDrawable(label.drawable)
                return
            }
            shimmerLayout?.visibility = View.GONE
            shimmerLayout?.stopShimmer()
            imageView?.visibility = View.GONE
        }

        /**
         * Each call launches a new coroutine running ImageStateObserver with this holder, on a new
         * scope that uses CoroutineSupport's dispatcher.
         */
        fun observeImageState() {
            CoroutineScope(CoroutineSupport.dispatcher()).launch(block = ImageStateObserver(this, null))
        }
    }

    /**
     * Creates a fresh holder of targetPos's view type inside the source holder's parent. It fills
     * the holder with bindCommon only, so it gets no click, touch or ad-loading setup from
     * onBindViewHolder, and it zeroes the card container's margins. Returns null when the source
     * row has no parent ViewGroup. For an ad-type position, the new holder is also added to
     * weakViewHolders.
     */
    fun createDetachedItemView(
        srcViewHolder: RecyclerView.ViewHolder,
        targetPos: Int
    ): View? {
        var params: ViewGroup.LayoutParams? = null
        val parent = srcViewHolder.itemView.parent as? ViewGroup ?: return null
        val targetViewHolder = onCreateViewHolder(parent, getItemViewType(targetPos))

        bindCommon(targetViewHolder, targetPos)
        if (targetViewHolder is PagingViewHolderBase) {
            val layoutParams = targetViewHolder.containerView?.layoutParams
            if (layoutParams != null) {
                if (layoutParams is ViewGroup.MarginLayoutParams) {
                    layoutParams.topMargin = 0
                    layoutParams.bottomMargin = 0
                    layoutParams.marginStart = 0
                    layoutParams.marginEnd = 0
                }
                params = layoutParams
            }
            // Assigning the params back and requesting layout makes the zeroed margins take
            // effect.
            targetViewHolder.containerView?.layoutParams = params
            targetViewHolder.containerView?.requestLayout()
        }
        return targetViewHolder.itemView
    }

    /**
     * The listener passed to every holder that onCreateViewHolder makes; subclasses may return a
     * different one.
     */
    open val listener: PagingListener?
        get() = this.actionListener

    /**
     * A non-zero value replaces the default card layout for plain grids in onCreateViewHolder,
     * when no earlier layout rule applies.
     */
    open val layoutOverrideRes: Int
        get() = 0

    /**
     * Together with isDiamondDiscountActive, gates the half-price diamond display in bindCommon;
     * it is off here.
     */
    open val isDiscountEnabled: Boolean
        get() = false

    /**
     * Chooses the recommend-list ad banner layout over the category one.
     */
    open val isRecommendList: Boolean
        get() = false

    /**
     * When FeatureFlags.isFinishLayoutVariant also holds, task cards use the finish layout and
     * FinishViewHolder.
     */
    open val useFinishLayout: Boolean
        get() = false

    /** Whether the list ends with a footer row; a subclass without one answers false. */
    open val isFooterEnabled: Boolean
        get() = hasFooter

    /**
     * Decides staggered versus plain grid for card layouts, the layout manager, the top-item rule
     * and the span config.
     */
    open val isStaggeredGrid: Boolean
        get() = isStaggeredLazy.value

    /**
     * In a plain grid, every position is a top item when layoutType is 1 and none are otherwise.
     * In a staggered grid it depends on the task's type being 1, and positions without a task are
     * not top items. Top items become view type 3.
     */
    fun isTopItem(position: Int): Boolean {
        if (!isStaggeredGrid) {
            return layoutType == 1
        }
        val item = getTask(position)
        return item != null && item.taskType == 1
    }

    /**
     * The span count comes from screen size, 4 on large screens and 2 otherwise, not from the
     * spanCount property. A staggered grid gives each row one span unless its holder marks itself
     * full span. In a plain grid, the listed view types take the whole width. So do the last row
     * (when showLayoutManager is set, enableModule is on and there is no header copy) and a
     * HeaderGridAdapter's shown header at 0. Example: with 2 spans, a type-4 footer gets span 2
     * and a card gets 1.
     */
    fun createLayoutManager(
        adapter: PagingAdapterBase,
        showLayoutManager: Boolean,
        hasHeaderCopy: Boolean
    )
            : RecyclerView.LayoutManager {
        val spanCount = if (ScreenUtils.isLargeScreen(context)) 4 else 2
        val layoutManager: RecyclerView.LayoutManager

        if (this.isStaggeredGrid) {
            // The 1 here and in the orientation below is the vertical orientation.
            layoutManager = StaggeredGridLayoutManager(spanCount, 1)
        } else {
            val gridLayoutManager = GridLayoutManager(context, spanCount)
            gridLayoutManager.orientation = 1
            gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    val viewType = adapter.getItemViewType(position)
                    if ((viewType == 4) || (viewType == 12) || (viewType == 15) || (viewType == 19) || (viewType == 20) || (viewType == 21) || (viewType == 22) || (viewType == 23) || (viewType == 24) || (viewType == 26) || (viewType == 27) || (viewType == 29)) {
                        return spanCount
                    }
                    if (showLayoutManager && (position == gridLayoutManager.itemCount - 1)
                        && !hasHeaderCopy && AppConfig.enableModule
                    ) {
                        return spanCount
                    }
                    if ((adapter is HeaderGridAdapter) && adapter.isHeaderShown && (position == 0)) {
                        return spanCount
                    }
                    return 1
                }
            }
            layoutManager = gridLayoutManager
        }
        return layoutManager
    }

    /**
     * In paged mode, a header row or the bonus list's banner row comes before the tasks, so the
     * position is shifted down by one. For example, with a header, row 5 shows paged item 4 and
     * row 0 asks for item -1. In snapshot mode the position is used as is. An
     * IndexOutOfBoundsException from the lookup becomes null, which callers treat as a row without
     * a task.
     */
    open fun getTask(position: Int): PaintingTaskBrief? {
        return try {
            if (!this.isSubmitting) {
                getItem(position)
            } else {
                if (this.hasHeader) getItem(position - 1)
                else if (this.listName == LibraryTaskData.BONUS_LIST_KEY) getItem(position - 1)
                else getItem(position)
            }
        } catch (e: IndexOutOfBoundsException) {
            null
        }
    }

    /**
     * The task at [position] of the shown list: the snapshot list after submitTasks, else the
     * paged list. Adapters with rows before their tasks shift the position here.
     */
    override fun getItem(position: Int): PaintingTaskBrief? =
        if (!this.isSubmitting) this.items[position] else super.getItem(position)

    override fun submitList(pagedList: PagedList<PaintingTaskBrief>?) {
        // Leaving snapshot mode changes the count before the paged list's own notices come.
        if (!this.isSubmitting) { this.items.clear(); this.isSubmitting = true; notifyDataSetChanged() }
        super.submitList(pagedList)
        // Whichever branch ran above, the adapter ends in paged mode with an empty snapshot.
        this.items.clear()
        this.isSubmitting = true
    }

    /**
     * Dispatches on the holder's class, not on the view type. Task cards get bindCommon plus the
     * listeners that a detached copy from createDetachedItemView lacks. Ad, Halloween and transfer
     * rows get their own setup, and any other holder, such as the gift, footer or bonus rows, is
     * not touched here.
     */
    override fun onBindViewHolder(
        viewHolder: RecyclerView.ViewHolder,
        position: Int
    ) {
        if (viewHolder is PagingViewHolderBase) {
            // A card whose position has no task keeps whatever it showed from its previous bind.
            val task = getTask(position) ?: return
            // Position 0 resets the shared flow to false on a new coroutine and hands the flow to
            // this holder; other holders keep whatever flow they had.
            if (position == 0) {
                CoroutineScope(CoroutineSupport.dispatcher()).launch {
                    imageStateFlow.emit(false)
                }
                viewHolder.imageStateFlow = this.imageStateFlow
            }
            bindCommon(viewHolder, position)
            // The props count shows the task's block value unless the unlimited-props preference
            // is set or remote config turns the icon off.
            if (AppConfig.enableNewEventTab) {
                val block = task.block
                val itemContext = viewHolder.itemView.context
                if (!PrefUtils.getBoolean(itemContext, "prefIsUnlimitedPropsCount", false)
                    && FirebaseRemoteConfigManager.getInstance(AppContextProvider.getContext()).isPropsIconEnabled()
                ) {
                    viewHolder.propsCountView?.visibility = View.VISIBLE
                    viewHolder.propsCountView?.text = block.toString()
                } else {
                    viewHolder.propsCountView?.visibility = View.GONE
                }
            }
            // These holder classes are excluded from the generic ItemClick listener set below.
            if ((viewHolder !is DailyTaskAdapter.TodayViewHolder) && (viewHolder !is DailyTaskAdapter.FeaturedViewHolder) && (viewHolder !is GalleryViewHolder) && (viewHolder !is CollectionViewHolder)) {
                viewHolder.itemView.setOnClickListener(
                    ItemClick(
                        position,
                        viewHolder, task, this
                    )
                )
            }

            // While clickCount is 0, each card bind posts DispatchRunnable4, which runs after this
            // bind.
            if (this.clickCount == 0) {
                viewHolder.itemView.post(DispatchRunnable4(12, this, viewHolder))
            }

            // On ACTION_DOWN (action 0), plays a press animation that shrinks the card to 90%
            // around its own centre over 300 ms. It does so only for positions in loadingPositions
            // whose task is enabled. It always returns false, so the click and long-click
            // listeners still receive the touch.
            val touchListener: View.OnTouchListener = object : View.OnTouchListener {
                @SuppressLint("ClickableViewAccessibility")
                override fun onTouch(view: View?, event: MotionEvent?): Boolean {
                    if (!this@PagingAdapterBase.loadingPositions.contains(viewHolder.bindingAdapterPosition)) return false
                    if (!task.isEnable()) {
                        return false
                    }
                    if ((view != null) && (event != null) && event.action == 0) {
                        val scaleAnimation =
                            ScaleAnimation(
                                1.0f,
                                0.9f,
                                1.0f,
                                0.9f,
                                1,
                                0.5f,
                                1,
                                0.5f
                            )
                        scaleAnimation.setDuration(300L)
                        view.startAnimation(scaleAnimation)
                    }
                    return false
                }
            }

            // Touch and long-press handling apply only to staggered lists with collect enabled.
            // The returns for the jigsaw variant and for an untagged TaggedAdapter leave the whole
            // method, so for those binds the view count below is not logged either.
            if (this.showCollect && this.isStaggeredLayout) {
                if (FeatureFlags.isJigsawVariant()) return
                if ((this is TaggedAdapter) && !this.isTagged) return
                viewHolder.itemView.setOnTouchListener(touchListener)
                viewHolder.itemView.setOnLongClickListener(
                    ItemLongClick(
                        position,
                        viewHolder, task, this
                    )
                )
            }
            // Item views are counted only when titles are hidden.
            if (!this.showTitle) {
                Analytics.AnalyticsLogger.countItemView(task.id)
            }
        } else if (viewHolder is HalloweenIabViewHolder) {
            val text = emptyText
            if (text != null) {
                viewHolder.priceText.text = text
            }
        } else if (viewHolder is AdBannerViewHolder) {
            val banner = viewHolder.banner
            // With ads on, old ad views are removed and a fresh load starts on every bind. With
            // ads off, the banner is hidden and its native ad is destroyed and dropped.
            if (AdsState.adsEnabled) {
                banner.adContainer?.removeAllViews()
                banner.loadingView?.visibility = View.VISIBLE
                banner.loadAd(banner.context.applicationContext)
            } else {
                banner.visibility = View.GONE
                banner.adContainer?.removeAllViews()
                banner.nativeAd?.destroy()
                banner.nativeAd = null
            }
        } else if (viewHolder is TransferViewHolder) {
            // The transfer image is loaded with Glide at the preview's current width, and
            // HideOnLoadListener is attached to the loading view. The cancel view gets a handler
            // only when a transfer URL exists. The early return from the run block skips only the
            // image and cancel setup, not the click listener and entrance event below.
            val task = getTask(position) ?: return
            val transferImg = task.transferImg
            val transferUrl = task.transferUrl
            run transfer@{
                if (transferImg != null) {
                    val width = viewHolder.previewImage.width
                    if (!ActivityChecks.isContextValid(viewHolder.previewImage.context)) {
                        return@transfer
                    }
                    Glide.with(viewHolder.previewImage)
                        .load(transferImg)
                        .addListener(HideOnLoadListener(viewHolder.animationView))
                        .override(width, 0)
                        .into(viewHolder.previewImage)
                }
                if (transferUrl != null) {
                    viewHolder.cancelView.setOnClickListener(UrlClickListener(25, transferUrl, viewHolder))
                }
            }
            viewHolder.itemView.setOnClickListener(
                TransferClick(this, task, position)
            )
            // The entrance event's type is category for view type 17 and tag for 18, and it is
            // logged on every bind.
            if (getItemViewType(position) == 17) {
                val bundle = BundleFactory.create("type", "category")
                bundle.putString("app", task.transferUrl)
                Analytics.logEvent(bundle, "AppTransfer_Entrance_onCreate")
            } else if (getItemViewType(position) == 18) {
                val bundle = BundleFactory.create("type", "tag")
                bundle.putString("app", task.transferUrl)
                Analytics.logEvent(bundle, "AppTransfer_Entrance_onCreate")
            }
        }
    }

    /**
     * layoutType 4 turns every row into a promotion card, whatever the view type. Otherwise the
     * view type picks the holder. getItemViewType in this class never returns 11, so that branch
     * serves only types returned elsewhere.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val view: View
        if (this.layoutType == 4) {
            view =
                LayoutInflater.from(context)
                    .inflate(
                        R.layout.layout_painting_task_brief_promotion_item,
                        parent,
                        false
                    )
            return PagingViewHolderBase(
                view,
                this.listener, this.layoutType
            )
        } else if (viewType == 1) {
            view =
                LayoutInflater.from(context)
                    .inflate(R.layout.layout_gift_item, parent, false)
            return GiftViewHolder(context, view)
        } else if (viewType == 11) {
            view =
                LayoutInflater.from(context)
                    .inflate(R.layout.layout_halloween_iab_item, parent, false)
            return HalloweenIabViewHolder(
                context, view, this.listener
            )
        } else if (viewType == 4) {
            view =
                LayoutInflater.from(context)
                    .inflate(R.layout.layout_explore_more, parent, false)
            return ExploreMoreViewHolder(
                context,
                view,
                this.listener
            )
        } else if (viewType == 12) {
            val layoutId: Int = if (this.isRecommendList) R.layout.layout_recommend_list_ad_banner
            else R.layout.layout_category_list_ad_banner

            view =
                LayoutInflater.from(context)
                    .inflate(layoutId, parent, false)
            val adViewHolder =
                AdBannerViewHolder(context, view)
            this.weakViewHolders.add(WeakReference(adViewHolder))
            return adViewHolder
        } else if (viewType == 17) {
            view =
                LayoutInflater.from(context)
                    .inflate(
                        R.layout.layout_category_list_transfer_item,
                        parent,
                        false
                    )
            return TransferViewHolder(
                context, view, this.listener
            )
        } else if (viewType == 18) {
            view =
                LayoutInflater.from(context)
                    .inflate(
                        R.layout.layout_recommend_list_transfer_item,
                        parent,
                        false
                    )
            return TransferViewHolder(
                context, view, this.listener
            )
        } else if (viewType == 29) {
            view =
                LayoutInflater.from(context)
                    .inflate(R.layout.layout_bonus_banner, parent, false)
            // The bonus banner uses a plain BaseViewHolder. onBindViewHolder has no branch for it,
            // so it shows only what the layout holds.
            val holder: RecyclerView.ViewHolder = BaseViewHolder(view)
            (holder.itemView.layoutParams as? StaggeredGridLayoutManager.LayoutParams)?.isFullSpan = true
            return holder
        } else {
            // Card layout for all remaining types. With titles: a plain grid uses item_margin, and
            // a staggered grid uses the staggered wallpaper layout for type 3. Without titles: a
            // plain grid uses the wallpaper item when layoutType is 1, item_margin when spanCount
            // is 2, and otherwise layoutOverrideRes or item_margin; a staggered type 3 uses the
            // staggered wallpaper layout. Every other case keeps staggered_item_margin. Example:
            // no title, staggered grid, type 2 gives staggered_item_margin.
            var layoutName = R.layout.layout_painting_task_brief_staggered_item_margin
            if (this.showTitle) {
                if (!this.isStaggeredGrid) {
                    layoutName = R.layout.layout_painting_task_brief_item_margin
                } else if (viewType == 3) {
                    layoutName = R.layout.layout_painting_task_brief_staggered_wallpaper_item
                }
            } else if (!this.isStaggeredGrid || viewType != 3) {
                if (!this.isStaggeredGrid && this.layoutType == 1) {
                    layoutName = R.layout.layout_painting_task_brief_wallpaper_item
                } else if ((this.spanCount == 2) && !this.isStaggeredGrid) {
                    layoutName = R.layout.layout_painting_task_brief_item_margin
                } else if (!this.isStaggeredGrid) {
                    layoutName = if (this.layoutOverrideRes != 0) this.layoutOverrideRes
                    else R.layout.layout_painting_task_brief_item_margin
                }
            } else {
                layoutName = R.layout.layout_painting_task_brief_staggered_wallpaper_item
            }

            view =
                LayoutInflater.from(context).inflate(layoutName, parent, false)
            // Wallpaper rows (type 3) build the holder with layout mode 1.
            val wallpaperMode = if (viewType == 3) 1 else 0
            val viewHolder: PagingViewHolderBase
            // The finish variant inflates its own layout, so the view inflated above goes unused
            // in that case.
            if (useFinishLayout && FeatureFlags.isFinishLayoutVariant()) {
                LogHelper.d("p33", "layoutName==layout_painting_task_finish_brief_item_margin")
                val finishView = LayoutInflater.from(context).inflate(
                    R.layout.layout_painting_task_finish_brief_item_margin,
                    parent,
                    false
                )
                viewHolder = FinishViewHolder(
                    finishView, this.listener, wallpaperMode
                )
            } else {
                LogHelper.d("p33", "layoutName==" + context.resources.getResourceEntryName(layoutName))
                viewHolder = PagingViewHolderBase(
                    view, this.listener, wallpaperMode
                )
            }
            return viewHolder
        }
    }

    /**
     * Staggered grids get a third value of 3 dp in the tight-spacing variant and 5 dp otherwise,
     * rounded to whole pixels. Plain grids read it from the half-margin dimension. The first two
     * values are always 2 and 0.
     */
    fun createSpanConfig(resources: Resources): SpanConfig {
        if (isStaggeredGrid) {
            if (FeatureFlags.isTightSpacingVariant()) {
                return SpanConfig(
                    2,
                    0,
                    DimensionUtils.dpToPx(3.0f).roundToInt()
                )
            }
            return SpanConfig(
                2,
                0,
                DimensionUtils.dpToPx(5.0f).roundToInt()
            )
        }
        return SpanConfig(
            2,
            0,
            resources.getDimensionPixelSize(
                R.dimen.task_brief_item_horizontal_half_margin
            )
        )
    }

    /**
     * Prefers the local preview file, then the contour image. Returns null when neither exists;
     * bindCommon, updatePreviewRange and submitTasks all read null as no local image.
     */
    fun getPreviewImagePath(task: PaintingTaskBrief): String? {
        val previewImagePath = PaintingTask.getPreviewPath(context, task.id)
        val contourImagePath = PaintingTask.getContourImagePath(context, task.id)
        if (!TextUtils.isEmpty(previewImagePath) && FileUtils.exists(previewImagePath)) {
            return previewImagePath
        }
        if (!TextUtils.isEmpty(contourImagePath) && FileUtils.exists(contourImagePath)) {
            return contourImagePath
        }
        return null
    }

    /**
     * Fills a task card from the task at position; other holder kinds and rows without a task are
     * skipped. Order matters here: tag icons are set before their shimmer copies, and the diamond
     * price before the video-ad label that checks it. The preview source, in order, is the
     * finished image for done tasks, then a local file, then the blind drawable, then the remote
     * preview.
     */
    open fun bindCommon(
        viewHolder: RecyclerView.ViewHolder,
        position: Int
    ) {
        val task = getTask(position) ?: return
        if (viewHolder !is PagingViewHolderBase) {
            return
        }
        // Promotion cards show only the finished preview, or an empty path when there is none, and
        // skip every label.
        if (this.layoutType == 4) {
            viewHolder.loadPreview(
                task.previewFinish ?: "",
                this.loadingPositions, false
            )
            return
        }
        viewHolder.task = task
        val imagePath = getPreviewImagePath(task)
        // The new flag and music icon appear only when labels are on, and the new flag also starts
        // its shimmer copy.
        if (this.showLabel) {
            val showNewFlag = task.isNew()
            viewHolder.newImage?.let { newImage ->
                var visibility: Int = View.GONE
                if (showNewFlag) {
                    viewHolder.setShimmerState(
                        viewHolder.newTagShimmer,
                        viewHolder.newShimmerLayout,
                        newImage,
                        true
                    )
                    visibility = View.VISIBLE
                }
                newImage.visibility = visibility
            }
            val hasMusic: Boolean = task.music != null
            viewHolder.musicImage?.visibility =
                (if (hasMusic) View.VISIBLE else View.GONE)
        } else {
            viewHolder.newImage?.visibility = View.GONE
            viewHolder.musicImage?.visibility = View.GONE
        }
        // The bonus list reuses the new-flag slot for its bonus tag, with top-left padding only,
        // and shows it whatever showLabel says.
        if (this.listName == LibraryTaskData.BONUS_LIST_KEY) {
            viewHolder.newImage?.let {
                val padding = it.resources.getDimension(R.dimen.bonus_tag_padding)
                    .toInt()
                it.setPadding(padding, padding, 0, 0)
                it.setImageResource(R.drawable.ic_tab_bonus)
                viewHolder.setShimmerState(
                    viewHolder.newTagShimmer,
                    viewHolder.newShimmerLayout,
                    it,
                    true
                )
                it.visibility = View.VISIBLE
            }
        }
        // borderView is found once per holder by the id name border_img. When that id does not
        // exist, the border is skipped.
        if (this.showBorder) {
            run border@{
                if (viewHolder.borderView == null) {
                    val resources = AppContextProvider.getContext().resources
                    val b = ResourceLookup.getIdentifier(
                        resources, "border_img", "id", AppContextProvider.getContext().packageName
                    )
                    if (b == 0) {
                        return@border
                    }
                    viewHolder.borderView = viewHolder.itemView.findViewById(b)
                }
                viewHolder.borderView?.setBackgroundResource(R.drawable.default_painting_card_border)
            }
        }

        // Done tasks show previewFinish when it is set, and otherwise the task's remote preview.
        // darkMask is true only for wallpaper tasks in DailyTaskAdapter detail or preview holders.
        if (task.executeStatus === ExecuteStatus.Done) {
            val previewFinish = task.previewFinish
            viewHolder.loadPreview(
                previewFinish
                    ?: task.getPreview(
                        this.previewFlag,
                        !isTopItem(position)
                    ), this.loadingPositions,
                task.isWallPaper() && (viewHolder is DailyTaskAdapter.DetailViewHolder || viewHolder is DailyTaskAdapter.PreviewViewHolder)
            )
        } else if (imagePath != null) {
            // Local images load through LoadPreviewRunnable, which is told whether the task is
            // still processing. The position is then added to loadingPositions, which enables the
            // press animation.
            val isRunning = task.executeStatus === ExecuteStatus.Processing
            viewHolder.previewImage.setImageResource(android.R.color.transparent)
            viewHolder.animationView?.visibility = View.VISIBLE
            if (ActivityChecks.isContextValid(viewHolder.previewImage.context)) {
                viewHolder.previewImage.post(
                    LoadPreviewRunnable(
                        viewHolder,
                        imagePath, isRunning, 7
                    )
                )
            }
            viewHolder.observeImageState()
            loadingPositions.add(position)
        } else {
            // Blind tasks show a fixed preview drawable and no loading view.
            if (task.isBlind) {
                viewHolder.previewImage.setImageResource(R.drawable.img_blind_preview)
                viewHolder.animationView?.visibility = View.GONE
                viewHolder.observeImageState()
                loadingPositions.add(position)
            } else {
                viewHolder.loadPreview(
                    task.getPreview(
                        this.previewFlag,
                        !isTopItem(position)
                    ), this.loadingPositions,
                    task.isWallPaper() && (viewHolder is DailyTaskAdapter.DetailViewHolder || viewHolder is DailyTaskAdapter.PreviewViewHolder)
                )
            }
            // Outside lite mode, a GIF preview is also posted, after the static preview's load.
            if (!PaintingApplication.isLiteMode && task.gifPreview != null) {
                val gifPreview: String? = task.gifPreview
                val positions = loadingPositions
                if (ActivityChecks.isContextValid(viewHolder.previewImage.context) && gifPreview != null) {
                    viewHolder.previewImage.post(
                        GifRunnable(13, viewHolder, gifPreview, positions)
                    )
                }
            }
        }

        // Done tasks that have a saved animation GIF on disk also post AnimRunnable.
        val animGif: String = PaintingTask.getAnimGif(context, task.id)
        if ((task.executeStatus === ExecuteStatus.Done) && FileUtils.exists(animGif)) {
            if (ActivityChecks.isContextValid(viewHolder.previewImage.context)) {
                viewHolder.previewImage.post(AnimRunnable(11, viewHolder, animGif))
            }
        }
        // Done tasks show 100, except in Gallery holders, which hide the done label instead.
        // Processing tasks show their percentage. Neither kind shows a tag.
        if (task.executeStatus === ExecuteStatus.Done) {
            if (viewHolder is GalleryViewHolder) {
                viewHolder.doneLabel.visibility = View.GONE
            } else {
                viewHolder.setProgress(
                    100, task.jigsawPiecesResId,
                    task.jigsawIsRotate
                )
            }
            viewHolder.setTagIcon(0, 0, false)
        } else if (task.executeStatus === ExecuteStatus.Processing) {
            viewHolder.setProgress(
                task.percentage,
                task.jigsawPiecesResId, task.jigsawIsRotate
            )
            viewHolder.setTagIcon(0, 0, false)
        } else {
            viewHolder.setProgress(
                0, task.jigsawPiecesResId,
                task.jigsawIsRotate
            )
            // With ranking on, positions 0, 1 and 2 get the three ranking tags; from position 3
            // onward, the label rules below apply.
            if (this.showRanking && position < 3) {
                val tagIcon: Int = if (position == 0) {
                    R.drawable.ic_group_108607_10136_o
                } else if (position == 1) {
                    R.drawable.ic_group_108607_10136_s
                } else if (position == 2) {
                    R.drawable.ic_group_108607_10136_t
                } else {
                    0
                }
                viewHolder.setTagIcon(tagIcon, 0, false)
            } else if (this.showLabel) {
                // dailyTag values 1, 2 and 4 share one label, and 3 shows the hot label. Only when
                // dailyTag is none of these does subScript decide.
                val dailyTag = task.dailyTag
                if (dailyTag == 1) {
                    viewHolder.setTagIcon(R.drawable.label_daily_new, 0, false)
                } else if (dailyTag == 2) {
                    viewHolder.setTagIcon(R.drawable.label_daily_new, 0, false)
                } else if (dailyTag == 3) {
                    viewHolder.setTagIcon(R.drawable.label_hot, 0, false)
                } else if (dailyTag == 4) {
                    viewHolder.setTagIcon(R.drawable.label_daily_new, 0, false)
                } else if (FeatureFlags.isJigsawVariant()) {
                    // The jigsaw variant shows only the subScript -1 tag.
                    if (task.subScript == -1) {
                        viewHolder.setTagIcon(R.drawable.ic_button_timer_facebook, 0, false)
                    } else {
                        viewHolder.setTagIcon(0, 0, false)
                    }
                } else {
                    val subScript = task.subScript
                    if (subScript == -8) {
                        viewHolder.setTagIcon(
                            if (SubscriptNoticeManager.isEnabled()) R.drawable.ic_thanksnotice_visibility else 0,
                            0,
                            false
                        )
                    } else if (subScript == -1) {
                        // Padding is 4 dp only in the round or card tag variants, with no title,
                        // layoutType other than 1 and spanCount other than 2. Example: spanCount
                        // 3, no title and layoutType 0 give 4 dp, rounded to pixels. This is the
                        // one tag that shimmers.
                        var padding = 0.0f
                        if (FeatureFlags.isRoundTagVariant() || FeatureFlags.isCardTagVariant()) {
                            if (!showTitle && layoutType != 1 && (this.spanCount != 2 || showTitle)) {
                                padding = DimensionUtils.dpToPx(4.0f)
                            }
                        }
                        viewHolder.setTagIcon(
                            R.drawable.ic_button_timer_facebook, padding.roundToInt(), true
                        )
                    } else if (subScript == 2) {
                        viewHolder.setTagIcon(R.drawable.sub_notification, 0, false)
                    } else if (subScript == 3) {
                        viewHolder.setTagIcon(
                            if (!FeatureFlags.isClassicVariant() && !FeatureFlags.isSimpleVariant() && !FeatureFlags.isBasicVariant()) R.drawable.scroll_tag else 0,
                            0,
                            false
                        )
                    } else if (subScript == 5) {
                        viewHolder.setTagIcon(R.drawable.icon_limited, 0, false)
                    } else if (subScript == 6) {
                        viewHolder.setTagIcon(R.drawable.label_hot, 0, false)
                    } else if (subScript == 7) {
                        viewHolder.setTagIcon(R.drawable.ic_subscript7, 0, false)
                    } else if (subScript == 9) {
                        viewHolder.setTagIcon(R.drawable.ic_subscript9, 0, false)
                    } else if (subScript == 10) {
                        viewHolder.setTagIcon(R.drawable.ic_subscript10, 0, false)
                    } else if (subScript == 11) {
                        viewHolder.setTagIcon(R.drawable.ic_subscript13, 0, false)
                    } else {
                        viewHolder.setTagIcon(0, 0, false)
                    }
                }
            } else {
                viewHolder.setTagIcon(0, 0, false)
            }
        }
        // The collect button appears only in non-staggered lists. In the jigsaw variant it also
        // needs two columns and no title. It never shows on done tasks or when
        // AppConfig.enableCollect is off.
        if (this.showCollect && !this.isStaggeredLayout) {
            val spanCount = this.spanCount
            val showCollect =
                (spanCount == 2 && !this.showTitle)
            if (AppConfig.enableCollect
                && (!FeatureFlags.isJigsawVariant() || showCollect)
                && task.executeStatus !== ExecuteStatus.Done
            ) {
                viewHolder.collectImage?.visibility = View.VISIBLE
                if (task.isCollect() == 0) {
                    viewHolder.collectImage?.setImageResource(R.drawable.ic_collect_inactivated)
                } else {
                    viewHolder.collectImage?.setImageResource(R.drawable.ic_collect_activated)
                }

                viewHolder.collectImage?.setOnTouchListener(
                    CollectTouch(
                        viewHolder,
                        task, spanCount
                    )
                )
            } else {
                viewHolder.collectImage?.visibility = View.GONE
            }
        }

        // The fb label follows hasHeader alone.
        val visibility = if (this.hasHeader) View.VISIBLE else View.GONE
        viewHolder.fbLabel?.visibility = visibility
        var isUnlimited = false
        val infos = unlockTaskInfos
        // A task is unlimited when any unlock info has its id; the scan stops at the first match.
        if (!infos.isNullOrEmpty()) {
            for (info in infos) {
                if (info.taskId == task.id) {
                    isUnlimited = true
                    break
                }
            }
        }
        // Prices show only for locked, untitled tasks that have not started. Example: a price of
        // 15 with the discount active and enabled shows 7, because integer division rounds down. A
        // price of 0 hides the display.
        if (!isUnlimited && !this.showTitle && task.executeStatus === ExecuteStatus.None) {
            if (this.isHalloweenMode && task.isCertainTask("Halloween")) {
                viewHolder.setDiamondCount(0)
            } else {
                viewHolder.setDiamondCount(
                    if (isDiamondDiscountActive && isDiscountEnabled) (task.diamondPrice / 2) else task.diamondPrice
                )
            }
        } else {
            viewHolder.setDiamondCount(0)
        }
        // This must follow the price, because setVideoAdVisible hides the label whenever the
        // diamond container is visible.
        if (AppConfig.showVideoAdLabel) {
            val showVideoAd = !isUnlimited && !isDiamondDiscountActive && !isDiscountOverlay && task.showVideoLabel
            viewHolder.setVideoAdVisible(showVideoAd)
        }

        // The badge is loaded from badgeUrl with Glide. With no URL or an invalid context, it is
        // hidden. When the badge feature is off, the view keeps whatever its previous bind left.
        if (AppConfig.enableBadgeQuest) {
            val badgeUrl = task.badgeUrl
            if (badgeUrl != null && ActivityChecks.isContextValid(viewHolder.itemView.context)) {
                val badgeImage = viewHolder.badgeImage
                if (badgeImage != null) {
                    badgeImage.visibility = View.VISIBLE
                    if (ActivityChecks.isContextValid(viewHolder.itemView.context)) {
                        Glide.with(viewHolder.itemView.context).load(badgeUrl).into(badgeImage)
                    }
                }
            } else {
                viewHolder.badgeImage?.visibility = View.GONE
            }
        }
    }

    /**
     * Checks run in order and the first match wins: header at row 0 (1), footer at the last row
     * (4), top item (3), then task type 3 (12), blind task (13), type 5 (17), type 6 (18), bonus
     * list row 0 (29), and 2 for everything else. Example: a header, 10 tasks and a footer give
     * type 1 at row 0 and type 4 at row 11. Each check calls getTask again.
     */
    override fun getItemViewType(position: Int): Int {
        if (this.hasHeader && (position == 0)) {
            return 1
        } else if (this.hasFooter && (position == itemCount - 1)) {
            return 4
        } else if (isTopItem(position)) {
            return 3
        }
        val task = getTask(position)
        if (task != null && task.taskType == 3
        ) {
            return 12
        }
        val blindTask = getTask(position)
        if (blindTask != null && blindTask.isBlind
        ) {
            return 13
        }
        val transferTask = getTask(position)
        if (transferTask != null && transferTask.taskType == 5
        ) {
            return 17
        }
        val recommendTransferTask = getTask(position)
        if (recommendTransferTask != null && recommendTransferTask.taskType == 6
        ) {
            return 18
        }
        // The bonus list's row 0 reaches this check only when nothing above matched; in paged
        // mode, getTask(0) there looks up item -1.
        if (listName == LibraryTaskData.BONUS_LIST_KEY && position == 0
        ) {
            return 29
        }
        return 2
    }

    /**
     * Ids equal positions, so an id belongs to the row slot, not to the task.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Snapshot mode counts only items. Paged mode adds one row for a header or the bonus banner,
     * then the paged items, then one footer row only when the total so far is above zero.
     * Examples: header, 10 items and footer give 12; header, no items and footer give 2; no
     * header, no items and a footer give 0.
     */
    override fun getItemCount(): Int {
        var count: Int
        if (!this.isSubmitting) {
            count = this.items.size
        } else {
            if (!this.hasHeader && (this.listName != LibraryTaskData.BONUS_LIST_KEY)) {
                count = 0
            } else {
                count = 1
            }
            count += super.getItemCount()
            if (count > 0) {
                var footer = 0
                if (this.hasFooter) {
                    footer = 1
                }
                count += footer
            }
        }
        return count
    }

    fun isTransferItem(position: Int): Boolean {
        val viewType = getItemViewType(position)
        return ((viewType == 12) || (viewType == 18) || (viewType == 28))
    }

    /**
     * Rebinds position only when the task has a video preview and still no local image file; a
     * null task or position skips it.
     */
    fun notifyPreviewChanged(task: PaintingTaskBrief?, position: Int?) {
        if ((task != null) && (position != null) && task.hasVideoPreview() && (getPreviewImagePath(task) == null)
        ) {
            notifyItemChanged(position)
        }
    }

    /** The wrapper registered for each wrapped observer, so that unregistering finds it. */
    @JvmField
    protected val wrappedObservers =
        LinkedHashMap<RecyclerView.AdapterDataObserver, RecyclerView.AdapterDataObserver>()

    /**
     * A wrapped observer was registered as its wrapper, so the wrapper is what gets unregistered.
     * Observers with no entry pass through unchanged.
     */
    override fun unregisterAdapterDataObserver(observer: RecyclerView.AdapterDataObserver) {
        super.unregisterAdapterDataObserver(wrappedObservers.remove(observer) ?: observer)
    }

    /**
     * With a header, each observer is wrapped in WrappedObserver, and the pair is kept so that
     * unregistering can find the wrapper.
     */
    override fun registerAdapterDataObserver(observer: RecyclerView.AdapterDataObserver) {
        if (this.hasHeader) {
            val wrapper = WrappedObserver(observer)
            wrappedObservers[observer] = wrapper
            super.registerAdapterDataObserver(wrapper)
        } else {
            super.registerAdapterDataObserver(observer)
        }
    }

    /**
     * onVisibleRangeChanged and refreshVisibleItems do the same thing.
     */
    fun onVisibleRangeChanged(startPosition: Int, endPosition: Int) = updatePreviewRange(startPosition, endPosition)

    fun refreshVisibleItems(startPosition: Int, endPosition: Int) = updatePreviewRange(startPosition, endPosition)

    /**
     * appendTasks replaces the paged list through submitList, and refreshTasks replaces the
     * snapshot through submitTasks.
     */
    fun appendTasks(pagedList: PagedList<PaintingTaskBrief>?) = submitList(pagedList)

    fun refreshTasks(tasks: List<PaintingTaskBrief>) = submitTasks(tasks)

    /**
     * Tracks the first and last visible rows whose task has a video preview and no local image,
     * and rebinds rows that enter or leave those two slots. Each old first or last row not in the
     * new pair gets notifyPreviewChanged, and so does each new one not in the old pair. Example:
     * old pair 4 and 9, new range 6 to 12 with such tasks at 7 and 11: rows 4, 9, 7 and 11 are
     * rebound. Lite mode skips all of this.
     */
    fun updatePreviewRange(startPosition: Int, endPosition: Int) {
        if (PaintingApplication.isLiteMode) return
        val videoPositions: MutableList<Pair<Int, PaintingTaskBrief>> =
            ArrayList<Pair<Int, PaintingTaskBrief>>()
        // An inverted range yields no rows.
        if (startPosition <= endPosition) {
            for (position in startPosition..endPosition) {
                val it = getTask(position)
                if (it != null) {
                    videoPositions.add(Pair(position, it))
                }
            }
        }
        val start = videoPositions.firstOrNull { e ->
            e.second.hasVideoPreview() && (getPreviewImagePath(e.second) == null)
        }
        val end = videoPositions.lastOrNull { e ->
            e.second.hasVideoPreview() && (getPreviewImagePath(e.second) == null)
        }
        // With only one such row, first and last are the same pair, so the last slot stays empty.
        val newEnd: Pair<Int, PaintingTaskBrief>? = if (start == end) null else end
        val startIndex: Int? = start?.first
        val endIndex: Int? = newEnd?.first

        if ((this.previousVideoRange.first != startIndex) && (this.previousVideoRange.first != endIndex)
        ) {
            notifyPreviewChanged(
                this.previousVideoRange.second,
                this.previousVideoRange.first
            )
        }
        if ((this.nextVideoRange.first != startIndex) && (this.nextVideoRange.first != endIndex)
        ) {
            notifyPreviewChanged(this.nextVideoRange.second, this.nextVideoRange.first)
        }
        if ((this.previousVideoRange.first != startIndex) && (this.nextVideoRange.first != startIndex)
        ) {
            notifyPreviewChanged(
                start?.second,
                startIndex
            )
        }
        if ((this.previousVideoRange.first != endIndex) && (this.nextVideoRange.first != endIndex)
        ) {
            notifyPreviewChanged(
                newEnd?.second,
                endIndex
            )
        }
        // Stored for the comparisons in the next call.
        this.previousVideoRange = Pair(
            startIndex, start?.second
        )
        this.nextVideoRange = Pair(
            endIndex, newEnd?.second
        )
    }

    /** Turns the half-price diamond discount on or off (the setter form Java callers use). */
    fun setDiamondDiscountActive(active: Boolean) {
        isDiamondDiscountActive = active
    }

    /** Shows [list] as the adapter's tasks (see submitTasks). */
    open fun setTasks(list: List<@JvmSuppressWildcards PaintingTaskBrief>) {
        submitTasks(list)
    }

    /** The same as [setTasks]. */
    open fun setTaskList(list: List<@JvmSuppressWildcards PaintingTaskBrief>) {
        setTasks(list)
    }

    /** Whether the list starts with a header row. */
    open val isHeaderShown: Boolean
        get() = hasHeader

    /**
     * Switches to snapshot mode and shows originList minus the tasks whose id is in
     * ShownTaskIds.ids. When the filtered list has the same non-zero size as the current one, only
     * changed positions are rebound; otherwise the whole list is replaced with
     * notifyDataSetChanged. Example: three tasks where only the second differs rebind position 1
     * alone.
     */
    open fun submitTasks(originList: List<PaintingTaskBrief>) {
        this.isSubmitting = false

        val shouldShownTasks: MutableList<PaintingTaskBrief> =
            ArrayList<PaintingTaskBrief>()
        for (task in originList) {
            if (!ShownTaskIds.ids.contains(task.id)) {
                shouldShownTasks.add(task)
            }
        }
        // The same-size comparison goes by position, so a reordering marks every moved row as
        // changed but never moves rows.
        if ((shouldShownTasks.size == this.items.size) && !shouldShownTasks.isEmpty()) {
            val updateItems: MutableList<Int> = ArrayList<Int>()
            var position = 0
            for (entry in shouldShownTasks) {
                if (entry != this.items[position]) {
                    updateItems.add(position)
                } else if (FeatureFlags.isNewJigsawVariant()
                    && (entry.lastUpdateTime != this.items[position].lastUpdateTime)
                ) {
                    updateItems.add(position)
                } else if (entry.isUgc()) {
                    updateItems.add(position)
                } else {
                    // For equal tasks, the preview file's modified time decides. A missing path
                    // counts as 0, and a task not yet in the cache always counts as changed. The
                    // cache is written only here, so after a full replace, the next same-size
                    // submit rebinds every row that is not yet cached.
                    try {
                        val imagePath = getPreviewImagePath(entry)
                        val originModified: Long = if (imagePath != null) File(imagePath).lastModified() else 0L
                        val cachedModified = lastModifiedCache[entry.id]
                        if (cachedModified == null || cachedModified != originModified) {
                            lastModifiedCache[entry.id] = originModified
                            updateItems.add(position)
                        }
                    } catch (securityException: SecurityException) {
                        LogHelper.i("p33",
                            "SecurityException " + securityException.message
                        )
                        updateItems.add(position)
                    }
                }
                position++
            }
            // Items are replaced before the notifications, so the rebinds read the new tasks.
            this.items.clear()
            this.items.addAll(shouldShownTasks)
            for (updatePosition in updateItems) {
                notifyItemChanged(updatePosition)
            }
        } else {
            this.items.clear()
            this.items.addAll(shouldShownTasks)
            notifyDataSetChanged()
        }
    }

    /**
     * Rebinds every row, because any card's price and video-ad label depend on this list.
     */
    fun updateUnlockTaskInfos(list: List<UnlockTaskInfo>) {
        this.unlockTaskInfos = list
        notifyDataSetChanged()
    }
}
