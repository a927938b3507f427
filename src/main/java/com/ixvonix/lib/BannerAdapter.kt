/*
 * Shows the gallery's banner carousel as an endlessly looping pager. setItems copies the incoming
 * list, starts data loads for some banners and, when AppConfig.disableIAB is set, drops the
 * purchase-related ones. Then getItemCount, getItemViewType and getItem turn any pager position
 * into one of those items by taking it modulo the list size. onCreateViewHolder picks a layout and
 * a holder class from the view type. onBindViewHolder loads the banner picture and wires a click
 * that is sent to BannerCallback2, which Listener turns into gallery actions. Daily banners also
 * read the shared dailyBrief, and category and month banners observe ViewModel data.
 */
package com.ixvonix.lib

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.norsalix.art.activity.fragment.ObserverWrapper
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.color.by.numbers.coloring.events.R
import com.norsalix.art.PaintingApplication
import com.norsalix.art.banner.BannerInfoTheme
import com.norsalix.art.model.ExecuteStatus
import com.norsalix.art.model.PaintingTask
import com.norsalix.art.model.PaintingTaskBrief
import com.norsalix.art.view.ItemLoadingView
import com.norsalix.art.view.ProgressImageView
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The activity is kept only as context, for inflating layouts; ViewModels are scoped to fragment,
 * or to the item view's activity for the month banner.
 */
class BannerAdapter(activity: FragmentActivity, val fragment: Fragment) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Every click goes through a safe call on this, so while it is null a tap does nothing.
     */
    var listener: BannerCallback2? = null
    /**
     * Read only when a DailyViewHolder is bound; while it is null the daily banner gets its click
     * but no picture, lock, progress or date.
     */
    var dailyBrief: PaintingTaskBrief? = null
    val context: Context = activity
    /**
     * The adapter's own copy; setItems clears and refills it, so the caller's list is never held.
     */
    val items = ArrayList<BannerItem>()
    /**
     * Drawable shown for a type -1 banner that has no image URL.
     */
    var placeholderRes = R.drawable.img_default_banner

    /**
     * Built on first use; read only for daily banners when FeatureFlags.isDailyBannerEnabled() is
     * false.
     */
    private val unlockedDates: ArrayList<String> by lazy {
        UnlockedDatesProvider.provide()
    }

    /**
     * Built on first use; formats daily dates only when FeatureFlags.isDailyBannerEnabled() is
     * true.
     */
    private val dateFormat: SimpleDateFormat by lazy {
        DateFormatProvider.provide()
    }

    /**
     * Maps the pager's huge virtual position onto the real list: with 3 items, position 7 gives 7
     * % 3 = 1, the second item. A negative position or an empty list gives null rather than
     * throwing.
     */
    fun getItem(position: Int): BannerItem? {
        return if (position < 0 || items.size <= 0) null else items[position % items.size]
    }

    /** The banner at [position] of the endless pager. */
    fun getBanner(position: Int): BannerItem? = getItem(position)

    /** Told when a turning banner shows its next picture: the pager draws it again. */
    val refreshCallback: (BannerTaskItem) -> Unit = { notifyDataSetChanged() }

    /**
     * Null when the list is empty or the position is negative.
     */
    fun getBannerId(position: Int): String? {
        return getItem(position)?.info?.id
    }

    /**
     * The real number of banners, unlike getItemCount, which can report Int.MAX_VALUE.
     */
    fun getItemListSize():Int{
        return items.size
    }

    // More than one banner: report a huge count so the pager loops endlessly.
    override fun getItemCount(): Int {
        // With one banner the count is 1, so a lone banner does not loop; an empty list gives 0.
        return when {
            items.size > 1 -> Int.MAX_VALUE
            items.size == 1 -> 1
            items.size > 0 -> items.size
            else -> 0
        }
    }

    /**
     * An empty list gives view type 0. Otherwise the item's own type is used, except that, when
     * the feature flag is on, a type-5 item whose key equals the daily theme key becomes
     * DAILY_TYPE, which onCreateViewHolder maps to the daily layout and DailyViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position) ?: return 0
        return if (!FeatureFlags.isBannerTypeEnabled()) {
            item.info.type
        } else {
            if (item.info.type == 5 && item.info.key == BannerThemes.dailyThemeKey()) {
                DAILY_TYPE
            } else {
                item.info.type
            }
        }
    }

    /**
     * Call on the main thread with the full banner list; ends with notifyDataSetChanged, so the
     * pager rebuilds all pages.
     */
    fun setItems(items: ArrayList<BannerItem>) {
        this.items.clear()
        this.items.addAll(items)

        // Only the last type-10 and the last type-1 item are remembered, so only those are removed
        // below.
        var type10: BannerItem? = null
        var typeM: BannerItem? = null
        for (item in items) {
            when (item.info.type) {
                // Type-0 banners start loading their data at once. ViewModelProvider hands back
                // the ViewModel already stored under "banner:$key" if there is one, so calling
                // setItems again reuses it and calls loadData on it again.
                0 -> {
                    val key = item.info.key
                    // Without an attached activity the item is skipped and its load does not
                    // start.
                    val activity = fragment.activity ?: continue
                    val application = activity.application
                    val themeViewModel = ViewModelProvider(fragment,
                            BannerViewModelFactory(application, key, null, 12)).get("banner:$key", BannerViewModel::class.java)
                    themeViewModel.loadData()
                }

                10 -> {
                    type10 = item
                }

                1 -> {
                    typeM = item
                }
            }
        }

        // The removal works on the adapter's copy. The cast to a nullable collection allows
        // remove(null) when no such item was found, and that removes nothing.
        if (AppConfig.disableIAB) {
            (this.items as MutableCollection<BannerItem?>).remove(type10)
            (this.items as MutableCollection<BannerItem?>).remove(typeM)
        }

        notifyDataSetChanged()
    }

    /**
     * The layout and the holder class are chosen separately. The view type decides both, so types
     * 10, 11 and 13 to 16 all inflate layout_banner_image and differ only in their holder class.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutId = when (viewType) {
            0 -> R.layout.layout_banner_category
            DAILY_TYPE -> R.layout.layout_daily_task_banner_item
            Int.MAX_VALUE -> R.layout.layout_banner_daily_legacy_today
            else -> R.layout.layout_banner_image
        }
        val view = LayoutInflater.from(context).inflate(layoutId, parent, false)

        // Any type not listed, for example 6, falls back to BannerTypeOViewHolder.
        val holder = when(viewType){
            10 -> BannerTypeNViewHolder(view)
            11 -> AppTransferViewHolder(view)
            DAILY_TYPE -> DailyViewHolder(view)
            Int.MAX_VALUE -> MonthDayViewHolder(view)
            -1 -> PlaceholderViewHolder(view)
            0 -> ReferenceViewHolder(view)
            1 -> BannerTypeOViewHolder(view)
            2 -> BannerTypeMViewHolder(view)
            3 -> BannerTypeQViewHolder(view)
            4 -> BannerTypeIViewHolder(view)
            5 -> BannerTypeJViewHolder(view)
            13, 14 -> CategoryViewHolder(view)
            15 -> BannerTypeLViewHolder(view)
            16 -> BannerTypeGViewHolder(view)
            else -> BannerTypeOViewHolder(view)
        }

        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // Every holder from onCreateViewHolder extends BannerViewHolder, so this cast also
        // smart-casts holder for the field reads below.
        holder as BannerViewHolder
        val item = getItem(position)
        if (item == null) return
        val type = item.info.type
        var isBannerNeedClickEvent = false

        // The image is chosen in three ways: a type -1 item with no image URL shows the local
        // placeholder, an item with a gif URL loads an animated gif, and any other item loads its
        // imageUrl as a bitmap.
        if (type == -1 && TextUtils.isEmpty(item.info.imageUrl)) {
            val resId = placeholderRes
            BannerPlaceholder(item)
            holder.loadingView.visibility = View.GONE
            holder.bannerImage.setImageResource(resId)
            // Any one of these four flags makes the placeholder ignore taps, because
            // setItemClickListener does nothing once clickable is false. The shown code never sets
            // clickable back to true.
            if (FeatureFlags.isTabletMode() || FeatureFlags.isDailyBannerEnabled() || FeatureFlags.isNightMode() || FeatureFlags.isDarkMode()) {
                holder.clickable = false
            }
            isBannerNeedClickEvent = true
        } else if (!TextUtils.isEmpty(item.info.gifUrl)) {
            val gifUrl = item.info.gifUrl
            val url = item.info.imageUrl
            val gifCallback = GifLoadCallback(item)
            // Glide is started only for a live Activity. Otherwise the loading view stays visible
            // and no image is requested.
            val activity = holder.bannerImage.context as? Activity
            holder.loadingView.visibility = View.VISIBLE
            if (activity != null && ActivityChecks.isAlive(activity)) {
                Glide.with(activity)
                        .asGif()
                        .addListener(GifRequestListener(holder, url, gifCallback))
                        .load(gifUrl)
                        .into(holder.bannerImage)
            }
        } else {
            holder.loadBitmap(item.info.imageUrl, ThumbnailCallback(item))
        }

        // The click wiring below is an ordered chain of type checks, and only the first matching
        // branch runs. Most branches capture the item at bind time, but the type-O, month and
        // final branches look up getItem(position) again when tapped.
        if(holder is CategoryViewHolder){
            getItem(position)?.let { bannerItem ->
                holder.setItemClickListener(View.OnClickListener {
                    listener?.onBannerClick(bannerItem.info.id)
                })
            }
        } else if (holder is BannerTypeLViewHolder) {
            holder.setItemClickListener(View.OnClickListener {
                listener?.onPlaceholderClick()
            })
        } else if (holder is BannerTypeGViewHolder) {
            getItem(position)?.let { bannerItem ->
                holder.setItemClickListener(View.OnClickListener {
                    listener?.onImageClick(bannerItem.info.imageUrl)
                })
            }
        } else if (holder is ReferenceViewHolder) {
            // A ReferenceViewHolder is built for view type 0; items that are not BannerCategory
            // get neither a load nor a click listener.
            val category = getItem(position) as? BannerCategory
            if (category != null) {
                // The category keeps a reference to this holder's image view, which may point to a
                // recycled view after scrolling.
                category.imageView = holder.referenceImage
                // isLoaded makes the load and the observer registration happen once per category
                // object, not once per bind.
                if (!category.isLoaded) {
                    val categoryId = category.categoryId
                    if (categoryId != null) {
                        val activity = fragment.activity
                        // With no activity, isLoaded stays false, so the next bind tries again.
                        if (activity != null) {
                            val application = activity.application
                            val factory = BannerViewModelFactory(application, categoryId, null, 12)
                            // The key "banner:$categoryId" matches the one setItems uses for
                            // type-0 keys, so equal ids share one ViewModel in this fragment.
                            val bannerViewModel = ViewModelProvider(fragment.viewModelStore, factory)
                                    .get("banner:$categoryId", BannerViewModel::class.java)
                            val result = bannerViewModel.loadData()
                            result.observe(fragment, CategoryObserver(
                                    category, categoryId, fragment))
                            category.isLoaded = true
                        }
                    } else {
                        // A category without an id is marked loaded so later binds skip it.
                        category.isLoaded = true
                    }
                }
                holder.setItemClickListener(View.OnClickListener {
                    listener?.onReferenceClick(category.info.actionUrl, category.info.actionType)
                })
            }
        } else if (holder is BannerTypeOViewHolder) {
            holder.setItemClickListener(View.OnClickListener {
                getItem(position)?.let { bannerItem ->
                    listener?.onThemeSelected(bannerItem.info.actionUrl, bannerItem.info.actionType, bannerItem.info.cvs)
                }
            })
        } else if (holder is BannerTypeMViewHolder) {
            getItem(position)?.let { bannerItem ->
                holder.setItemClickListener(View.OnClickListener {
                    listener?.onPreviewClick(bannerItem.info.key, bannerItem.info.actionType, bannerItem.info.actionUrl, bannerItem.info.imageUrl, bannerItem.info.gifUrl, bannerItem.info.type, bannerItem.info.backgroundColors)
                })
            }
        } else if (holder is BannerTypeQViewHolder) {
            getItem(position)?.let { bannerItem ->
                holder.setItemClickListener(View.OnClickListener {
                    listener?.onCategoryClick(bannerItem.info.actionType)
                })
            }
        } else if (holder is BannerTypeIViewHolder) {
            getItem(position)?.let { bannerItem ->
                holder.setItemClickListener(View.OnClickListener {
                    listener?.onAppTransferClick(bannerItem.info.actionUrl)
                })
            }
        } else if (holder is BannerTypeJViewHolder) {
            getItem(position)?.let {
                holder.setItemClickListener(View.OnClickListener {
                    listener?.onLoginClick()
                })
            }
        } else if (holder is BannerTypeNViewHolder) {
            holder.setItemClickListener(View.OnClickListener {
                listener?.onCreateClick()
            })
        } else if (holder is EmptyViewHolder) {
            holder.setItemClickListener(View.OnClickListener {
                listener?.onRefresh()
            })
        } else if (holder is AppTransferViewHolder) {
            getItem(position)?.let { bannerItem ->
                holder.setItemClickListener(View.OnClickListener {
                    listener?.onAppTransferClick(bannerItem.info.appInfo.packageName)
                })

                // This entrance event is logged on every bind of an app banner, including each
                // time the looping pager binds it again.
                val bundle = Bundle()
                bundle.putString("type", "banner")
                bundle.putString("app", bannerItem.info.appInfo.packageName)
                AnalyticsTracker.logEvent(bundle, "AppTransfer_Entrance_onCreate")
            }
        } else if(holder is MonthDayViewHolder){
            // This cast throws if the item view's context is not an AppCompatActivity. The
            // observer from this holder's previous bind is removed before a new one is registered.
            val activity = holder.itemView.context as AppCompatActivity
            val application = activity.application
            // Both the key string and the number are passed to the factory unchanged; because the
            // activity-scoped provider returns the existing MonthViewModel, the factory only
            // matters the first time.
            val viewModelFactory = MonthViewModelFactory(application, "IAZbYk_RVj", 4)
            val result = ViewModelProvider(activity, viewModelFactory).get(MonthViewModel::class.java).loadData()
            val observer = BannerObserver(this, holder)
            holder.removeMonthObserver?.invoke()
            val wrapper = ObserverWrapper(observer)
            result.observe(activity, wrapper)
            holder.removeMonthObserver = { result.removeObserver(wrapper) }
            holder.setItemClickListener(View.OnClickListener {
                getItem(position)?.let { bannerItem ->
                    listener?.onBannerClick(bannerItem.info.id)
                }
            })
        } else if (holder is DailyViewHolder) {
            // The click casts the item to BannerTask and throws if it is any other kind.
            getItem(position)?.let { bannerItem ->
                holder.setItemClickListener(View.OnClickListener {
                    listener?.onDailyClick((bannerItem as BannerTask).paintingTaskBrief.date)
                })

                dailyBrief?.let { brief ->
                    if (brief.isDailyBadgeTask()) {
                        if (brief.isLightBadge) {
                            loadPreview(holder, brief.dailyBadgeLightUrl, false)
                        } else {
                            loadPreview(holder, brief.dailyBadgeDarkUrl, false)
                        }
                        holder.borderView?.visibility = View.GONE
                        holder.lockIcon?.visibility = View.GONE
                    } else {
                        var path: String? = null
                        val context = holder.previewImage.context
                        val taskPreviewPath = PaintingTask.getPreviewPath(context, brief.id)
                        val taskContourPath = PaintingTask.getContourImagePath(context, brief.id)

                        // A local preview file is preferred over the contour file. A path is used
                        // only when it is non-empty and the file exists, otherwise path stays
                        // null.
                        if (!TextUtils.isEmpty(taskPreviewPath) && FileUtils.exists(taskPreviewPath)) {
                            path = taskPreviewPath
                        } else if (!TextUtils.isEmpty(taskContourPath) && FileUtils.exists(taskContourPath)) {
                            path = taskContourPath
                        }

                        // A finished task always shows its finished picture, preferring
                        // previewFinish. An unfinished task shows the local file if there is one,
                        // or else the remote preview from getPreview(true, true).
                        if (brief.executeStatus == ExecuteStatus.Done) {
                            loadDoneImage(holder, brief.previewFinish ?: brief.getPreview(true, false))
                        } else if (path != null) {
                            // While processing, the file keeps changing, so loadPreview is told to
                            // skip the caches.
                            loadPreview(holder, path, brief.executeStatus == ExecuteStatus.Processing)
                        } else {
                            loadDoneImage(holder, brief.getPreview(true, true))
                        }

                        // The progress view is shown only while the task is processing; in every
                        // other state it is hidden.
                        if (brief.executeStatus == ExecuteStatus.Processing) {
                            holder.progressView.visibility = View.VISIBLE
                            holder.progressView.progress = brief.percentage
                        } else {
                            holder.progressView.visibility = View.GONE
                        }

                        // With the flag on, the lock follows the brief's own unlock state; with it
                        // off, the date must appear in unlockedDates.
                        if (FeatureFlags.isDailyBannerEnabled()) {
                            holder.lockIcon?.visibility = if (!brief.isUnlockDailyBadge) View.VISIBLE else View.GONE
                        } else {
                            holder.lockIcon?.visibility = if (!unlockedDates.contains(brief.date)) View.VISIBLE else View.GONE
                        }
                        holder.borderView?.visibility = View.VISIBLE
                    }

                    val dateText = if (FeatureFlags.isDailyBannerEnabled()) {
                        // dailyTime is multiplied by 1000 before formatting, so it is taken as
                        // seconds, and SimpleDateFormat.format(Object) reads the Long as
                        // milliseconds.
                        dateFormat.format(brief.dailyTime * 1000L)
                    } else {
                        try {
                            // Expects "yyyy-MM-dd". The day is the third part of the split, kept
                            // as written, and the month is its short English name, so a day part
                            // "07" in March gives "07 Mar". A missing part or a failed parse is
                            // reported and leaves an empty date.
                            val dateInfo = brief.date.split("-")
                            val day = dateInfo[2]
                            val date = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(brief.date)
                            if (date != null) {
                                val month = SimpleDateFormat("MMM", Locale.ENGLISH).format(date)
                                "$day $month"
                            } else ""
                        } catch (e: Exception) {
                            e.printStackTrace()
                            e.report()
                            ""
                        }
                    }
                    holder.dateText.text = dateText
                }
            }
        }

        // Set only by the placeholder branch, and this runs after the type chain. The tap then
        // goes to onThemeSelected, except on first launch, when no listener is set.
        if (isBannerNeedClickEvent) {
            if (!PaintingApplication.isFirstLaunch)
                holder.setItemClickListener(View.OnClickListener {
                    getItem(position)?.let { bannerItem ->
                        listener?.onThemeSelected(bannerItem.info.actionUrl, bannerItem.info.actionType, bannerItem.info.cvs)
                    }
                })
        }
    }

    /**
     * Base holder for every banner page; the view ids below are looked up once, when the holder is
     * built.
     */
    abstract class BannerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        companion object {
            const val DEFAULT_TYPE = 0
        }

        /**
         * Once false, setItemClickListener ignores all later calls for this holder.
         */
        var clickable = true
        val bannerImage: AppCompatImageView = itemView.findViewById(R.id.iv_banner_img)
        val loadingView: ItemLoadingView = itemView.findViewById(R.id.animation_view)

        /**
         * Gives the bottom mask its background when the layout has an iv_mask view; layouts
         * without one are left unchanged.
         */
        init {
            val ivLabel = itemView.findViewById<AppCompatImageView>(R.id.iv_mask)
            val ivPreview = itemView.findViewById<AppCompatImageView>(R.id.iv_preview)
            ivLabel?.setBackgroundResource(R.drawable.img_banner_bottom)
        }

        /**
         * When clickable is false nothing is set, so whatever listener the recycled view already
         * had stays in place.
         */
        fun setItemClickListener(listener: View.OnClickListener) {
            if (clickable) {
                itemView.setOnClickListener { view -> listener.onClick(view) }
            }
        }

        /**
         * The loading view is shown first and hidden only when the bitmap arrives. On failure it
         * stays visible, and returning false lets Glide carry on with its normal failure handling.
         */
        fun loadBitmap(imgUrl: String, callback: (Int) -> Unit){
            val activity = bannerImage.context as? Activity
            loadingView.visibility = View.VISIBLE
            if (activity != null && ActivityChecks.isAlive(activity)) {
                Glide.with(activity).asBitmap().load(imgUrl).addListener(object : RequestListener<Bitmap> {
                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Bitmap>, isFirstResource: Boolean): Boolean {
                        return false
                    }

                    override fun onResourceReady(resource: Bitmap, model: Any, target: Target<Bitmap>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                        loadingView.visibility = View.GONE
                        return false
                    }
                }).into(bannerImage)
            }
        }
    }

    class ReferenceViewHolder(view: View) : BannerViewHolder(view) {
        val referenceImage: AppCompatImageView = view.findViewById(R.id.iv_reference_img)
    }

    class PlaceholderViewHolder(view: View) : BannerViewHolder(view)

    /**
     * lockIcon and borderView are looked up by name only when their flags are on; otherwise they
     * stay null and every use goes through a safe call.
     */
    class DailyViewHolder(view: View) : BannerViewHolder(view) {
        val previewImage: AppCompatImageView = view.findViewById(R.id.iv_preview)
        val dateText: AppCompatTextView = view.findViewById(R.id.tv_date)
        val progressView: ProgressImageView = view.findViewById(R.id.iv_done_label)
        var lockIcon: AppCompatImageView? = null
        var borderView: View? = null

        init {
            if (FeatureFlags.isLockIconEnabled()) {
                lockIcon = view.findViewById(ResourceLookup.idOf(view.context.resources, "iv_lock", "id", view.context.packageName))
            }
            if (FeatureFlags.isDailyBannerEnabled()) {
                borderView = view.findViewById(ResourceLookup.idOf(view.context.resources, "view_banner_border", "id", view.context.packageName))
            }
        }
    }

    class MonthDayViewHolder(view: View) : BannerViewHolder(view) {
        val monthView = view.findViewById<TextView>(R.id.tv_month)
        val dayView = view.findViewById<TextView>(R.id.tv_day)
        /**
         * Removes the observer this holder registered on its last bind; set in onBindViewHolder
         * and called there before registering a new one.
         */
        var removeMonthObserver: (() -> Unit)? = null
    }

    class CategoryViewHolder(view: View) : BannerViewHolder(view)

    class AppTransferViewHolder(view: View) : BannerViewHolder(view)

    class BannerTypeNViewHolder(view: View) : BannerViewHolder(view)

    class BannerTypeOViewHolder(view: View) : BannerViewHolder(view)

    class BannerTypeLViewHolder(view: View) : BannerViewHolder(view)

    class BannerTypeQViewHolder(view: View) : BannerViewHolder(view)

    class BannerTypeIViewHolder(view: View) : BannerViewHolder(view)

    class BannerTypeMViewHolder(view: View) : BannerViewHolder(view)

    class BannerTypeJViewHolder(view: View) : BannerViewHolder(view)

    class BannerTypeGViewHolder(view: View) : BannerViewHolder(view)

    class EmptyViewHolder protected constructor() : BannerViewHolder(null!!)

    companion object {
        /**
         * View type for daily banners, kept apart from the item types that the when blocks map to
         * holders.
         */
        private const val DAILY_TYPE = 1000

        /** Logs that the banner [bannerId] opened the create page ("Gallery_Banner_Create_onClick"). */
        @JvmStatic
        fun openBanner(bannerId: String?) {
            val bundle = Bundle()
            bundle.putString("banner_key", bannerId)
            AnalyticsTracker.logEvent(bundle, "Gallery_Banner_Create_onClick")
        }

        @JvmStatic
        fun loadPreview(holder: DailyViewHolder, url: String, isProcessing: Boolean) {
            if (!ActivityChecks.isAlive(holder.previewImage.context)) return

            // When isProcessing is true, the memory cache and the disk cache are both skipped, so
            // a preview file that is still being painted is read again on each bind.
            ImageLoader.load(holder.previewImage, url)
                    .transform(TaskPreviewTransformation())
                    .addListener(object : RequestListener<Drawable> {
                        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                            holder.loadingView.visibility = View.GONE
                            return false
                        }

                        override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                            holder.loadingView.visibility = View.GONE
                            return false
                        }

                    })
                    .skipMemoryCache(isProcessing)
                    .diskCacheStrategy(if (isProcessing) DiskCacheStrategy.NONE else DiskCacheStrategy.AUTOMATIC)
                    .into(holder.previewImage)
        }

        @JvmStatic
        fun loadDoneImage(holder: DailyViewHolder, url: String): Unit {
            if (!ActivityChecks.isAlive(holder.previewImage.context)) return

            ImageLoader.load(holder.previewImage, url)
                    .transform(TaskPreviewTransformation())
                    .addListener(object : RequestListener<Drawable> {
                        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                            holder.loadingView.visibility = View.GONE
                            return false
                        }

                        override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                            holder.loadingView.visibility = View.GONE
                            return false
                        }

                    })
                    .into(holder.previewImage)
        }

        @JvmStatic
        fun trackBannerClick(bannerId: String?) {
            val bundle = Bundle()
            bundle.putString("banner_key", bannerId)
            AnalyticsTracker.logEvent(bundle, "Gallery_Banner_onClick")
        }
    }

    /**
     * Raw banner clicks from onBindViewHolder; each method is named after the holder or case that
     * sends it.
     */
    interface BannerCallback2 {
        fun onImageClick(url: String?)

        fun onRefresh()

        fun onPlaceholderClick()

        fun onCategoryClick(url: String)

        fun onLoginClick()

        fun onCreateClick()

        fun onAppTransferClick(packageName: String)

        fun onReferenceClick(url: String, desc: String?)

        fun onThemeSelected(name: String, desc: String?, theme: BannerInfoTheme)

        fun onTaskSelected(brief: PaintingTaskBrief)

        fun onBannerClick(key: String)

        fun onDailyClick(date: String)

        /**
         * Receives key, actionType, actionUrl, imageUrl, gifUrl, type and backgroundColors, in
         * that order, from the type-M banner.
         */
        fun onPreviewClick(key: String, name: String, desc: String, url: String, gifUrl: String, type: Int, cvs: String);
    }

    /**
     * What the gallery does for a banner. The adapter's clicks (BannerCallback2) are passed on to
     * these: a link or picture opens its address, a theme banner its theme, a list or daily banner
     * its list, a category banner its category, an event banner its event, an app banner the app's
     * store page; the placeholder and sign-in banners open the store, the create banner the full
     * list; a refresh loads the banners again.
     */
    interface Listener : BannerCallback2 {
        fun onTaskListClick()
        fun onUrlClick(url: String?)
        fun onPurchaseClick(sku: String)
        fun onStoreClick()
        fun onThemeClick(key: String, moduleKey: String?, theme: BannerInfoTheme)
        fun onEventClick(key: String)
        fun onTaskListBannerClick(key: String)
        fun onCategoryClick(key: String, title: String?)
        fun onPromoteAppClick(name: String, gpUrl: String, promoteImage: String, brief: String, description: String, position: Int, id: String)
        fun onRemoveAdsClick()
        fun onTaskClick(brief: PaintingTaskBrief)
        fun onBannerClosed()
        fun onBannerShown(key: String)

        override fun onImageClick(url: String?) = onUrlClick(url)

        /**
         * Does nothing while BannerHolder.store is null.
         */
        override fun onRefresh() {
            BannerHolder.store?.refresh(true)
        }

        override fun onPlaceholderClick() = onStoreClick()

        /**
         * Type-Q banners pass their actionType here, and it becomes the category key with no
         * title.
         */
        override fun onCategoryClick(url: String) = onCategoryClick(url, null)

        override fun onLoginClick() = onStoreClick()

        override fun onCreateClick() = onTaskListClick()

        /**
         * A value that already has a scheme is used as it is; a bare package name such as
         * com.example.app becomes its Play Store details URL.
         */
        override fun onAppTransferClick(packageName: String) =
            onUrlClick(if (packageName.contains("://")) packageName else "https://play.google.com/store/apps/details?id=$packageName")

        override fun onReferenceClick(url: String, desc: String?) = onUrlClick(url)

        /**
         * The banner's actionUrl arrives as name and its actionType as desc, and they become the
         * theme key and the module key.
         */
        override fun onThemeSelected(name: String, desc: String?, theme: BannerInfoTheme) = onThemeClick(name, desc, theme)

        override fun onTaskSelected(brief: PaintingTaskBrief) = onTaskClick(brief)

        override fun onBannerClick(key: String) = onTaskListBannerClick(key)

        /**
         * The daily banner's date is used as the list key.
         */
        override fun onDailyClick(date: String) = onTaskListBannerClick(date)

        /**
         * Only the key is used; every other preview value is dropped.
         */
        override fun onPreviewClick(key: String, name: String, desc: String, url: String, gifUrl: String, type: Int, cvs: String) =
            onEventClick(key)
    }
}
