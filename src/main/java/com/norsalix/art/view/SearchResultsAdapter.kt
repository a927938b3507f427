/*
 * Drives a RecyclerView grid of search headers, word chips and painting-task cells, laid out by
 * one of the SearchMode values held in mode. updateResults refills resultList and searchResults,
 * then updateMode picks the mode and notifyDataSetChanged redraws. getItemCount, getItemViewType
 * and getBriefAt all branch on mode and must agree on where header rows end and task cells begin.
 * Header rows span the full grid width, while task cells alternate left-margin and right-margin
 * holders so two share a phone row. bindBrief loads previews from local files or remote paths
 * through posted runnables and sets the progress, tag, price, video-label and collect badges;
 * positions it binds go into visibleBindings, which gates the press-scale touch effect.
 */
package com.norsalix.art.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.color.by.numbers.coloring.events.R
import com.ixvonix.lib.ActivityChecks
import com.ixvonix.lib.AppConfig
import kotlin.math.roundToInt
import com.ixvonix.lib.ClearRecentClickListener
import com.ixvonix.lib.CollectTouchListener
import com.ixvonix.lib.DimensionUtils
import com.ixvonix.lib.DispatchRunnable
import com.ixvonix.lib.DispatchRunnable2
import com.ixvonix.lib.FeatureFlags
import com.ixvonix.lib.FileUtils
import com.ixvonix.lib.HotWordRepository
import com.ixvonix.lib.PairValue
import com.ixvonix.lib.PreviewLoadRunnable
import com.ixvonix.lib.ProTagConfig
import com.ixvonix.lib.ProgressLabelView
import com.ixvonix.lib.SearchMode
import com.ixvonix.lib.TaskItemClickListener
import com.ixvonix.lib.TaskLongClickListener
import com.ixvonix.lib.UrlUtils
import com.norsalix.art.PaintingApplication
import com.norsalix.art.activity.SearchActivity
import com.norsalix.art.database.entity.UnlockTaskInfo
import com.norsalix.art.model.ExecuteStatus
import com.norsalix.art.model.HotWord
import com.norsalix.art.model.PaintingTask
import com.norsalix.art.model.PaintingTaskBrief

/**
 * Copies the initial recent queries in init, and the activity's click listener becomes the
 * listener handed to each holder.
 */
class SearchResultsAdapter(
    val context: Context,
    recentList: ArrayList<String>,
    taskClickListener: SearchActivity.TaskClickListener
) : RecyclerView.Adapter<ViewHolder>() {
    /**
     * getItemCount, getItemViewType and getBriefAt each branch on these mode objects, so a new
     * mode has to be handled in all three.
     */
    companion object {
        @JvmField
        val MODE_IDLE = SearchMode(1)
        @JvmField
        val MODE_HOT = SearchMode(2)
        @JvmField
        val MODE_RESULTS_RECENT = SearchMode(3)
        @JvmField
        val MODE_RECENT = SearchMode(4)
        @JvmField
        val MODE_RESULTS = SearchMode(5)


        @JvmField
        val MODE_LONG_RESULTS = SearchMode(1)
        @JvmField
        val MODE_RESULTS_ONLY = SearchMode(2)
        @JvmField
        val MODE_SHORT_RESULTS = SearchMode(2)


        /**
         * View type ids: values below TYPE_BRIEF_MARGIN_START (0 to 6) are full-width header rows
         * and 7 to 10 are task cells; the span lookup depends on this split, so new task types
         * must stay at 7 or above.
         */
        private const val TYPE_DELETE = 0
        private const val TYPE_QUERY = 1
        private const val TYPE_REFRESH = 2
        private const val TYPE_BRIEF_LINK = 3
        private const val TYPE_BRIEF_TITLE = 4
        private const val TYPE_IDLE = 5
        private const val TYPE_COLON = 6
        private const val TYPE_BRIEF_MARGIN_START = 7
        private const val TYPE_BRIEF_MARGIN_END = 8
        private const val TYPE_BRIEF_MARGIN_START_ALT = 9
        private const val TYPE_BRIEF_MARGIN_END_ALT = 10
    }

    /**
     * Header row whose text is chosen by the view type it was created with; subclasses add an icon
     * to the same kind of title layout.
     */
    open class TitleHolder(view: View, val type: Int) : ViewHolder(view) {
        val title: AppCompatTextView = view.findViewById(R.id.tv_title)

        /**
         * count is the number of direct results (callers pass resultList.size) and currentSearch
         * is the query inserted into formatted strings; a type without a branch gets an empty
         * title.
         */
        open fun bindTitle(count: Int, currentSearch: String) {
            title.text = if (type == TYPE_DELETE) {
                itemView.context.getString(R.string.search_recent)
            } else if (type == TYPE_REFRESH) {
                itemView.context.getString(R.string.search_hot)
            } else if (type == TYPE_BRIEF_TITLE) {
                // In the centered title style, the formatted string is parsed as HTML so its
                // markup renders; otherwise it is set as plain text.
                if (FeatureFlags.isCenterTitleStyle()) {
                    val str = itemView.context.resources.getString(R.string.search_result_color_title, currentSearch)
                    HtmlCompat.fromHtml(str, HtmlCompat.FROM_HTML_MODE_LEGACY)
                } else {
                    itemView.context.getString(R.string.search_result_title, currentSearch)
                }
            } else if (type == TYPE_IDLE) {
                // With 0 direct results the first wording is used, and any other count picks the
                // second.
                if (count == 0)
                    itemView.context.getString(R.string.search_may_like)
                else
                    itemView.context.getString(R.string.search_may_like2)
            } else if (type == TYPE_COLON) {
                val str1 = itemView.context.resources.getString(R.string.search_no_result, currentSearch)
                // The no-result string carries a color code in its markup. The first matching
                // theme flag swaps that exact, case-sensitive code before HTML parsing, and if the
                // resource lacks that code the text stays unchanged.
                val str2 = if (FeatureFlags.isPurpleTheme()) {
                    str1.replace("#333333", "#883BE3", false)
                } else if (FeatureFlags.isCenterTitleStyle()) {
                    str1.replace("#333333", "#B251FB", false)
                } else if (FeatureFlags.isWhiteTextTheme()) {
                    str1.replace("#333333", "#FFFFFF", false)
                } else {
                    str1
                }

                HtmlCompat.fromHtml(str2, HtmlCompat.FROM_HTML_MODE_LEGACY)
            } else {
                ""
            }
        }
    }

    /**
     * Hot-word header; its refresh icon's click is wired in onBindViewHolder, because it needs to
     * walk the adapter's items.
     */
    class RefreshHeaderHolder(view: View, type: Int) : TitleHolder(view, type) {
        val refresh = view.findViewById<AppCompatImageView>(R.id.iv_refresh)
    }

    class DeleteHeaderHolder(type: Int, view: View, val listener: SearchListener?) :
        TitleHolder(view, type) {
        val delete = view.findViewById<AppCompatImageView>(R.id.iv_delete)

        /**
         * Each rebind replaces the delete icon's click listener with a new
         * ClearRecentClickListener for this holder.
         */
        override fun bindTitle(count: Int, currentSearch: String) {
            super.bindTitle(count, currentSearch)

            delete.setOnClickListener(ClearRecentClickListener(this, 25))
        }
    }

    /**
     * Hot-word chip row; the word list and the click handler are set once, when the holder is
     * created, and onBindViewHolder only calls updateView. If the inflated view is not a
     * MultipleTextViewGroup, nothing is wired.
     */
    class RecommendHolder(
        view: View,
        queryList: ArrayList<HotWord>,
        listener: SearchListener?
    ) : ViewHolder(view) {
        init {
            (view as? MultipleTextViewGroup)?.also {
                it.queryList = queryList
                it.setOnMultipleTVItemClickListener(HotWordClickListener(listener, queryList, this))
            }
        }
    }

    /**
     * Recent-query chip row; onBindViewHolder rebuilds its words from recentQueries on every bind.
     */
    class QueryHolder(view: View, val listener: SearchListener?) : ViewHolder(view) {
        val type = TYPE_QUERY
    }

    /**
     * Grid cell for one painting task; the optional views are nullable and are set through safe
     * calls.
     */
    open class TaskHolder(
        val type: Int,
        view: View,
        val listener: SearchListener?
    ) : ViewHolder(view) {
        companion object {
            /** The view type a plain task cell is made with. */
            const val DEFAULT_TYPE = 0
        }

        val container: View? = view.findViewById(R.id.cl_container)
        val loadingView: ItemLoadingView? = view.findViewById(R.id.animation_view)
        /**
         * requireViewById throws if the layout has no preview view, so every task layout must
         * provide one.
         */
        @JvmField val previewView: AppCompatImageView = view.requireViewById(R.id.iv_preview)
        val tagView: AppCompatImageView = view.findViewById(R.id.iv_tag)
        val doneView: AppCompatImageView = view.findViewById(R.id.iv_done_label)
        val videoAdView : AppCompatImageView = view.findViewById(R.id.iv_video_ad)
        val collectView: AppCompatImageView? = view.findViewById(R.id.iv_collect)
        val diamondContainer: ConstraintLayout? = view.findViewById(R.id.cl_diamond_container)
        val diamondCountView: AppCompatTextView? = view.findViewById(R.id.tv_diamond_count)



        /**
         * A price of 0 hides the diamond badge. Any other price shows it and hides the video-ad
         * label, so the two are not visible together right after this call; for example, price 30
         * shows "30".
         */
        fun setDiamondCount(price: Int) {
            if (price == 0) {
                diamondContainer?.visibility = View.GONE
            } else {
                diamondContainer?.visibility = View.VISIBLE
                diamondCountView?.text = "$price"


                videoAdView.visibility = View.GONE
            }
        }

        /**
         * 0 is the no-icon value that bindBrief passes; any other value must be a drawable
         * resource id.
         */
        fun setTagIcon(@DrawableRes resId: Int) {
            if (resId != 0) {
                tagView.visibility = View.VISIBLE
                tagView.setImageResource(resId)
            } else {
                tagView.visibility = View.GONE
            }
        }



        /**
         * A plain image label shows only at 100 or above, while a ProgressLabelView stays visible
         * and receives every value. Example: 40 hides a plain label but passes 40 to a
         * ProgressLabelView.
         */
        fun setProgress(progress: Int) {
            if (progress < 100 && doneView !is ProgressLabelView) {
                doneView.visibility = View.GONE
            } else {
                doneView.visibility = View.VISIBLE
                (doneView as? ProgressLabelView)?.setProgress(progress)
            }
        }
    }



    /**
     * Left cell of a task pair: on phones it gets a 14 dp left margin and zero on the other sides,
     * while tablets keep the layout's margins. The cast relies on inflating with the parent, which
     * gives RecyclerView layout params, and those are margin params.
     */
    class MarginStartTaskHolder(type: Int, view: View, listener: SearchListener?) : TaskHolder(type, view, listener) {
        init {
            if (!UrlUtils.isTablet(view.context)) {
                val margin = DimensionUtils.dpToPx(14f).roundToInt()
                val itemLp = view.layoutParams as ViewGroup.MarginLayoutParams
                itemLp.setMargins(margin, 0, 0, 0)
                view.layoutParams = itemLp
            }
        }
    }

    /**
     * Right cell of a pair; mirrors MarginStartTaskHolder but sets a 14 dp right margin on phones.
     */
    class MarginEndTaskHolder(type: Int, view: View, listener: SearchListener?) : TaskHolder(type, view, listener) {
        init {
            if (!UrlUtils.isTablet(view.context)) {
                val margin = DimensionUtils.dpToPx(14f).roundToInt()
                val itemLp = view.layoutParams as ViewGroup.MarginLayoutParams
                itemLp.setMargins(0, 0, margin, 0)
                view.layoutParams = itemLp
            }
        }
    }

    /**
     * Callbacks from the grid to its host; the adapter keeps one in listener and passes it to
     * holders as they are created.
     */
    interface SearchListener {
        fun onTaskClick(brief: PaintingTaskBrief)

        fun onTaskQueryAction(brief: PaintingTaskBrief, query: String)

        fun onTaskPreviewReady(
            position: IntArray,
            task: PaintingTaskBrief,
            bitmap: Bitmap,
            gifPreview: Boolean
        )

        fun onQuerySelected(query: String)

        fun onClearAll()

        fun onClearRecent()

        fun onPanelToggled(open: Boolean, orientation: View?, searchLayout: View?)
    }

    /**
     * Fixed switches read by onBindViewHolder and bindBrief; each is always true here.
     */
    val showPreview = true
    val showDailyTag = true
    val showCollect = true
    val showTouchEffect = true
    /**
     * Holders receive this in onCreateViewHolder, so assigning a new listener reaches only holders
     * created afterwards.
     */
    var listener: SearchListener = taskClickListener
    /**
     * isBusy and isLocked each suppress the video-ad label in bindBrief when true; a change shows
     * up only on the next bind.
     */
    var isBusy = false
    var isLocked = false

    /**
     * Starts as MODE_RECENT; init switches to MODE_HOT when there are no recent queries, and
     * updateMode replaces it on every updateResults.
     */
    var mode = MODE_RECENT
    /**
     * Last search text, empty when there is none; it is inserted into title strings.
     */
    var query = ""
    /**
     * Tasks whose ids appear here show neither a diamond price nor the video-ad label; null counts
     * as nothing unlocked.
     */
    var unlockTasks : List<UnlockTaskInfo>? = null

    /**
     * Direct results for the current query, listed first in the modes that have a query.
     */
    val resultList = ArrayList<PaintingTaskBrief>()
    /**
     * Second task list, shown after the TYPE_IDLE header: in the modes without a query, in
     * MODE_RESULTS_ONLY, and after resultList in MODE_SHORT_RESULTS.
     */
    val searchResults = ArrayList<PaintingTaskBrief>()
    val recentQueries = ArrayList<String>()
    val hotWords =  ArrayList<HotWord>()


    /**
     * Positions whose preview binding has started or whose blind placeholder is set; the
     * press-scale touch effect only runs for these. The same set is handed to the preview and GIF
     * runnables.
     */
    var visibleBindings = LinkedHashSet<Int>()

    var _previewLoader = PairValue<Int, PaintingTaskBrief>(null, null)
    var _gifLoader = PairValue<Int, PaintingTaskBrief>(null, null)
    /**
     * Replaces both task lists (a null list leaves it empty) and the query, then picks the mode
     * before notifying, because getItemCount and getItemViewType read mode. recentQueries is not
     * changed here.
     */
    fun updateResults(
        search: String?,
        results1: List<PaintingTaskBrief>?,
        results2: List<PaintingTaskBrief>?
    ) {
        resultList.clear()
        results1?.also { resultList.addAll(it) }

        searchResults.clear()
        results2?.also { searchResults.addAll(it) }

        query = search ?: ""

        updateMode(search)
        notifyDataSetChanged()
    }

    /**
     * identified is true when the search text is null or empty. Without a query, the mode depends
     * on whether searchResults and recentQueries are filled; with one, it depends on resultList
     * and searchResults, and 40 direct results is the threshold at which the searchResults section
     * is dropped.
     */
    fun updateMode(search: String?) {
        val identified = search.isNullOrEmpty()

        mode = if (identified && searchResults.isEmpty() && recentQueries.isEmpty()) {
            MODE_HOT
        } else if (identified && searchResults.isEmpty() && recentQueries.isNotEmpty()) {
            MODE_RECENT
        } else if (identified && searchResults.isNotEmpty() && recentQueries.isEmpty()) {
            MODE_RESULTS_RECENT
        } else if (identified && searchResults.isNotEmpty() && recentQueries.isNotEmpty()) {
            MODE_RESULTS
        } else if (!identified && resultList.isEmpty() && searchResults.isEmpty()) {
            MODE_IDLE
        } else if (!identified && resultList.isEmpty() && searchResults.isNotEmpty()) {
            MODE_RESULTS_ONLY
        } else if (!identified && (resultList.size >= 40 || resultList.isNotEmpty() && searchResults.isEmpty())) {
            MODE_LONG_RESULTS
        } else if (!identified && resultList.isNotEmpty() && resultList.size < 40 && searchResults.isNotEmpty()) {
            MODE_SHORT_RESULTS
        } else {
            MODE_HOT
        }

    }

    /**
     * Copies the given recent queries into the adapter's own list. The default hot words are used
     * only when the repository returns null, so an empty list from it leaves no hot words.
     */
    init {
        recentQueries.addAll(recentList)


        val hotList = HotWordRepository.instance.getHotWords()

        if (hotList == null) {
            hotWords.addAll(HotWordRepository.defaultHotWords)
        } else {
            hotWords.addAll(hotList)
        }

        // The mode's initial value assumes recent queries exist, so it is corrected here when
        // there are none.
        if (recentQueries.isEmpty()) {
            mode = MODE_HOT
        }
    }

    /**
     * Installs the span lookup only when the layout manager is a GridLayoutManager.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        val manager = recyclerView.layoutManager as? GridLayoutManager
        if (manager != null) {
            // Header rows span the whole row, task cells take one column
            manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // Example on a phone: a header row returns 2, while two task cells of 1 each
                    // share a row; tablets use 4 for headers.
                    return if (getItemViewType(position) < TYPE_BRIEF_MARGIN_START) {
                        if (UrlUtils.isTablet(context)) 4 else 2
                    } else {
                        1
                    }
                }
            }
        }
    }

    /**
     * Task count for the current mode plus the mode's headerCount; modes without tasks show header
     * rows only. headerCount has to match the header positions used in getItemViewType and
     * getBriefAt.
     */
    override fun getItemCount(): Int {
        return when (mode) {
            MODE_IDLE -> {
                mode.headerCount
            }

            MODE_HOT -> {
                mode.headerCount
            }

            MODE_RESULTS_RECENT -> {
                searchResults.size + mode.headerCount
            }

            MODE_RECENT -> {
                mode.headerCount
            }

            MODE_RESULTS -> {
                searchResults.size + mode.headerCount
            }

            MODE_LONG_RESULTS -> {
                resultList.size + mode.headerCount
            }

            MODE_RESULTS_ONLY -> {
                searchResults.size + mode.headerCount
            }

            MODE_SHORT_RESULTS -> {
                resultList.size + searchResults.size + mode.headerCount
            }

            else -> mode.headerCount
        }
    }

    /**
     * Maps a position to a view type for the current mode: fixed header rows first, then task
     * cells alternating left and right margin types, so each pair fills a phone row.
     */
    override fun getItemViewType(position: Int): Int {
        return when(mode) {
            MODE_IDLE -> {
                TYPE_COLON
            }
            MODE_HOT -> {
                if (position == 0) {
                    TYPE_REFRESH
                } else {
                    TYPE_BRIEF_LINK
                }
            }
            // Positions 0 to 2 are the hot title, the hot-word chips and the second title; tasks
            // start at 3, with odd positions on the left (3 left, 4 right).
            MODE_RESULTS_RECENT -> {
                if (position == 0) {
                    TYPE_REFRESH
                } else if (position == 1) {
                    TYPE_BRIEF_LINK
                } else if (position == 2) {
                    TYPE_IDLE
                } else if (position % 2 == 1) {
                    TYPE_BRIEF_MARGIN_START_ALT
                } else {
                    TYPE_BRIEF_MARGIN_END_ALT
                }
            }
            // Recent title, recent chips and hot title, then every later position is a hot-word
            // chip row.
            MODE_RECENT -> {
                if (position == 0) {
                    TYPE_DELETE
                } else if (position == 1) {
                    TYPE_QUERY
                } else if (position == 2) {
                    TYPE_REFRESH
                } else {
                    TYPE_BRIEF_LINK
                }
            }
            // Five header rows at 0 to 4; tasks start at 5, with odd positions on the left.
            MODE_RESULTS -> {
                if (position == 0) {
                    TYPE_DELETE
                } else if (position == 1) {
                    TYPE_QUERY
                } else if (position == 2) {
                    TYPE_REFRESH
                } else if (position == 3) {
                    TYPE_BRIEF_LINK
                } else if (position == 4) {
                    TYPE_IDLE
                } else if (position % 2 == 1) {
                    TYPE_BRIEF_MARGIN_START_ALT
                } else {
                    TYPE_BRIEF_MARGIN_END_ALT
                }
            }
            // Title at 0, then positions 1, 3, 5 are left cells and 2, 4 are right cells.
            MODE_LONG_RESULTS -> {
                if (position == 0) {
                    TYPE_BRIEF_TITLE
                } else if ((position - 1) % 2 == 0) {
                    TYPE_BRIEF_MARGIN_START_ALT
                } else {
                    TYPE_BRIEF_MARGIN_END_ALT
                }
            }
            // No-result title at 0 and second title at 1; tasks start at 2, with even positions on
            // the left.
            MODE_RESULTS_ONLY -> {
                if (position == 0) {
                    TYPE_COLON
                } else if (position == 1){
                    TYPE_IDLE
                } else if (position % 2 == 0) {
                    TYPE_BRIEF_MARGIN_START_ALT
                } else {
                    TYPE_BRIEF_MARGIN_END_ALT
                }
            }
            // With 3 direct results: 0 is the title, 1 to 3 use the non-alternate margin types (1
            // left, 2 right, 3 left), 4 is the second title, then searchResults follow with 5 left
            // and 6 right, because 5 minus 3 is even.
            MODE_SHORT_RESULTS -> {
                if (position == 0) {
                    TYPE_BRIEF_TITLE
                } else if (position == resultList.size + 1) {
                    TYPE_IDLE
                }  else if (position in 1..resultList.size) {
                    if (position % 2 == 1) TYPE_BRIEF_MARGIN_START else TYPE_BRIEF_MARGIN_END
                } else if ((position - resultList.size) % 2 == 0) {
                    TYPE_BRIEF_MARGIN_START_ALT
                } else {
                    TYPE_BRIEF_MARGIN_END_ALT
                }
            }
            else -> {
                TYPE_REFRESH
            }
        }


    }

    /**
     * Every task view type inflates the same cell layout and differs only in which margin holder
     * wraps it; header types pick their own layouts, and types without a branch fall back to a
     * plain TaskHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return when (viewType) {
            TYPE_DELETE -> {
                DeleteHeaderHolder(
                    viewType,
                    LayoutInflater.from(context).inflate(R.layout.layout_search_recent_title, parent, false),
                    listener
                )
            }
            TYPE_QUERY -> {
                QueryHolder(
                    LayoutInflater.from(context).inflate(R.layout.layout_search_recent_query, parent, false),
                    listener
                )
            }
            TYPE_REFRESH -> {
                RefreshHeaderHolder(
                    LayoutInflater.from(context).inflate(R.layout.layout_search_hot_title, parent, false),
                    viewType
                )
            }
            TYPE_BRIEF_LINK -> {
                RecommendHolder(
                    LayoutInflater.from(context).inflate(R.layout.layout_search_recommend_query, parent, false),
                    hotWords,
                    listener
                )
            }
            TYPE_BRIEF_TITLE -> {
                // The layout choice follows the same centered-style flag that decides HTML parsing
                // in bindTitle.
                val layoutId = if (FeatureFlags.isCenterTitleStyle()) R.layout.layout_search_no_result_center else R.layout.layout_search_title
                TitleHolder(
                    LayoutInflater.from(context).inflate(layoutId, parent, false),
                    viewType
                )
            }
            TYPE_IDLE -> {
                TitleHolder(
                    LayoutInflater.from(context).inflate(R.layout.layout_search_title, parent, false),
                    viewType
                )
            }
            TYPE_COLON -> {
                TitleHolder(
                    LayoutInflater.from(context).inflate(R.layout.layout_search_no_result_title, parent, false),
                    viewType
                )
            }
            TYPE_BRIEF_MARGIN_START, TYPE_BRIEF_MARGIN_START_ALT -> {
                MarginStartTaskHolder(
                    viewType,
                    LayoutInflater.from(context).inflate(R.layout.layout_painting_task_brief_item_margin, parent, false),
                    listener
                )
            }
            TYPE_BRIEF_MARGIN_END, TYPE_BRIEF_MARGIN_END_ALT -> {
                MarginEndTaskHolder(
                    viewType,
                    LayoutInflater.from(context).inflate(R.layout.layout_painting_task_brief_item_margin, parent, false),
                    listener
                )
            }
            else -> {
                TaskHolder(
                    viewType,
                    LayoutInflater.from(context).inflate(R.layout.layout_painting_task_brief_item_margin, parent, false),
                    listener
                )
            }
        }
    }

    /**
     * Uses the holder's bindingAdapterPosition as the index for getBriefAt and bindBrief.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val index = holder.bindingAdapterPosition

        // Both header subclasses are TitleHolders, so they must be checked before the general
        // TitleHolder branch or their icons would never be wired.
        if (holder is DeleteHeaderHolder) {
            holder.bindTitle(resultList.size, query)
        } else if (holder is RefreshHeaderHolder) {
            holder.bindTitle(resultList.size, query)

            // Refreshing marks every hot-word row as changed, so its holder rebinds and calls
            // updateView; the scan asks getItemViewType for each position.
            holder.refresh.setOnClickListener {
                for(i in 0 until itemCount) {
                    if(getItemViewType(i) == TYPE_BRIEF_LINK) {
                        notifyItemChanged(i)
                    }
                }
            }
        } else if (holder is TitleHolder) {
            holder.bindTitle(resultList.size, query)
        } else if (holder is QueryHolder) {
            (holder.itemView as? MultipleTextViewGroup)
                ?.queryList = recentQueries.map { HotWord(it, it) }
            (holder.itemView as? MultipleTextViewGroup)?.updateView()
            (holder.itemView as? MultipleTextViewGroup)?.setOnMultipleTVItemClickListener(RecentQueryClickListener(holder, recentQueries))
        } else if (holder is RecommendHolder) {
            (holder.itemView as? MultipleTextViewGroup)?.updateView()
        } else if (holder is TaskHolder) {
            // A task cell with no task at its index stays unbound and gets no click or touch
            // listeners.
            val task = getBriefAt(index) ?: return
            bindBrief(holder, index)

            // The click listener is set before the early returns, so taps still work when the
            // touch effect is off.
            holder.itemView.setOnClickListener(TaskItemClickListener(holder, this, task, 2))

            // The press effect and long-press listener are added only when both switches are on
            // and the feature flag does not disable touch effects.
            if (!showCollect || !showTouchEffect)
                return
            if (FeatureFlags.isTouchEffectDisabled()) {
                return
            }
            holder.itemView.setOnTouchListener(getResetOnTouchListener(index))
            holder.itemView.setOnLongClickListener(TaskLongClickListener(this, holder, index, task))

        }
    }


    /**
     * Binds a task cell's image, progress, tag, diamond price, video label and collect icon; a
     * non-task holder, or a position without a task, is ignored.
     */
    fun bindBrief(holder : ViewHolder, position: Int) {
        val task = getBriefAt(position) ?: return
        if (holder !is TaskHolder) return

        // A local preview or contour file takes precedence over remote images, and when one exists
        // no GIF is queued.
        val basePath = findPreviewFile(task)
        if (basePath != null) {
            holder.loadingView?.visibility = View.VISIBLE

            val activity = holder.previewView.context

            // Loading is posted only while ActivityChecks reports the view's context as alive.
            if (ActivityChecks.isAlive(activity)) {
                holder.previewView.post(DispatchRunnable(20, holder, basePath))
            }

            // For a local file, the position is marked right away, before the posted load runs.
            visibleBindings.add(position)
        } else {
            // Blind tasks get a fixed placeholder, no loading indicator, and are marked at once.
            if (task.isBlind) {
                holder.previewView.setImageResource(R.drawable.img_blind_preview)
                holder.loadingView?.visibility = View.GONE
                visibleBindings.add(position)

            } else {
                // Remote preview: the loader receives the shared visibleBindings set, and this
                // method does not add the position itself.
                val previewPath = task.getPreview(showPreview, true)
                val bindings = visibleBindings
                holder.loadingView?.visibility = View.VISIBLE
                val activity_loadImage = holder.previewView.context

                if (ActivityChecks.isAlive(activity_loadImage)) {
                    holder.previewView.post(
                        PreviewLoadRunnable(
                            13,
                            holder,
                            previewPath,
                            bindings
                        )
                    )
                }
            }

            // The animated preview is skipped on low-memory devices; otherwise it is queued after
            // the still preview for any task without a local file, blind ones included.
            if (!PaintingApplication.isLowMemoryDevice && task.gifPreview != null) {
                val gifPath = task.gifPreview
                val bindings = visibleBindings
                val activityGif = holder.previewView.context

                if (ActivityChecks.isAlive(activityGif) && gifPath != null) {
                    holder.previewView.post(DispatchRunnable2(17, holder, gifPath, bindings))
                }
            }
        }

        // Finished tasks show the done label at 100; other tasks show their percentage unless the
        // hide flag is on.
        when (task.executeStatus) {
            ExecuteStatus.Done -> holder.setProgress(100)
            else -> {
                if (FeatureFlags.isProgressLabelHidden() && showDailyTag) {
                    holder.doneView.visibility = View.GONE
                } else {
                    holder.setProgress(task.percentage)
                }
            }
        }

        // Tags show only for unfinished tasks. dailyTag values 1 to 4 take precedence over
        // subScript, and values without an entry get no tag.
        if (showDailyTag && task.executeStatus !=ExecuteStatus.Done) {
            // Tag icons are given as drawable resource ids
            when (task.dailyTag) {
                1 -> holder.setTagIcon(2131232835)
                2 -> holder.setTagIcon(2131232835)
                3 -> holder.setTagIcon(2131232848)
                4 -> holder.setTagIcon(2131232835)
                else -> when (task.subScript) {
                    -8 -> {
                        // This tag depends on ProTagConfig; when it is disabled, the 0 id hides
                        // the tag.
                        val subRes = if (ProTagConfig.isEnabled()) {
                            2131232263
                        } else {
                            0
                        }
                        holder.setTagIcon(subRes)
                    }

                    -1 -> holder.setTagIcon(2131232842)
                    2 -> holder.setTagIcon(2131232840)
                    3 -> holder.setTagIcon(2131232844)
                    4 -> holder.setTagIcon(2131232849)
                    5 -> holder.setTagIcon(2131232837)
                    6 -> holder.setTagIcon(2131232848)
                    7 -> holder.setTagIcon(2131232839)
                    9 -> holder.setTagIcon(2131232833)
                    10 -> holder.setTagIcon(2131232834)
                    11 -> holder.setTagIcon(2131232841)

                    else -> {
                        holder.setTagIcon(0)
                    }
                }
            }
        } else {
            holder.setTagIcon(0)
        }

        // Linear scan of unlockTasks for this task id; a null list means the task is not unlocked.
        val unlockFlag = (unlockTasks?.find { it.taskId == task.id } != null )


        // The price shows only for tasks that are neither unlocked nor started; otherwise 0 hides
        // the badge.
        if (!unlockFlag && task.executeStatus == ExecuteStatus.None) {
            holder.setDiamondCount(task.diamondPrice)
        } else {
            holder.setDiamondCount(0)
        }



        // The diamond badge has priority: when a price is visible, the video label stays hidden.
        // Otherwise the label shows only when the task asks for it, the task is not unlocked, and
        // the adapter is neither busy nor locked. With showVideoAdLabel off, the label's
        // visibility is not changed here.
        if(AppConfig.showVideoAdLabel){
            val showVideoLabel = !unlockFlag && !isBusy && !isLocked && task.showVideoLabel
            if (holder.diamondContainer?.visibility == View.VISIBLE) {
                holder.videoAdView.visibility = View.GONE
            } else {
                holder.videoAdView.visibility = if (showVideoLabel) View.VISIBLE else View.GONE
            }
        }

        if (!showCollect || showTouchEffect) {
            holder.collectView?.visibility = View.GONE
        } else {
            // Finished tasks hide the collect icon; other tasks show the filled or empty icon
            // according to isCollect() and get a CollectTouchListener for the task.
            if (task.executeStatus == ExecuteStatus.Done) {
                holder.collectView?.visibility = View.GONE
            } else {
                holder.collectView?.apply {
                    visibility = View.VISIBLE
                    val drawableId = if (task.isCollect() == 0) R.drawable.ic_collect_inactivated else R.drawable.ic_collect_activated
                    setImageResource(drawableId)
                    visibility = View.VISIBLE
                    setOnTouchListener(CollectTouchListener(holder, task))
                }
            }
        }
    }


    /**
     * Returns a listener bound to the position captured at bind time. On press-down, a cell whose
     * position is in visibleBindings scales to 90% over 300 ms, and ScaleResetListener scales it
     * back. Every path returns false, so click and long-click handling still receive the event.
     */
    private fun getResetOnTouchListener(position: Int): View.OnTouchListener {
        return object : View.OnTouchListener {
            @SuppressLint("ClickableViewAccessibility")
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                if (!visibleBindings.contains(position)) {
                    return false
                } else if (v != null && event != null) {
                    when (event.action){
                        MotionEvent.ACTION_DOWN -> {
                            val target = v.animate().scaleX(0.9f).scaleY(0.9f)
                            target.duration = 300
                            target.setListener(ScaleResetListener(target, v))
                        }
                    }
                }

                return false
            }
        }
    }



    /**
     * Turns an adapter position into a task by subtracting the mode's headerCount and checking
     * bounds; it returns null for headers, out-of-range positions and modes without tasks.
     * MODE_SHORT_RESULTS spans two lists, so it maps positions directly.
     */
    fun getBriefAt(position: Int): PaintingTaskBrief? {
        val startPosition = position - mode.headerCount

        return when(mode) {
            MODE_IDLE -> null
            MODE_HOT -> null
            MODE_RESULTS_RECENT -> {
                searchResults.takeIf { startPosition in 0 until it.size }
                    ?.get(startPosition)
            }

            MODE_RECENT -> null
            MODE_RESULTS -> {
                searchResults.takeIf { startPosition in 0 until it.size }
                    ?.get(startPosition)
            }

            MODE_LONG_RESULTS -> {
                resultList.takeIf { startPosition in 0 until it.size }
                    ?.get(startPosition)
            }
            MODE_RESULTS_ONLY -> {
                searchResults.takeIf { startPosition in 0 until it.size }
                    ?.get(startPosition)
            }
            MODE_SHORT_RESULTS -> {
                when {
                    // Example with 3 direct results and 2 others: positions 1 to 3 give
                    // resultList[0] to [2], 4 is the header and returns null, and 5 and 6 give
                    // searchResults[0] and [1].
                    position in 1..resultList.size -> resultList[position - 1]
                    position in resultList.size + 2..searchResults.size + 1 + resultList.size -> {
                        searchResults[position - resultList.size - 2]
                    }
                    else -> null
                }
            }
            else -> null
        }
    }
    /**
     * Prefers the local preview image, then the contour image; returns null when neither path is
     * non-empty and present on disk. bindBrief passes the result as the base path to
     * DispatchRunnable.
     */
    fun findPreviewFile(task: PaintingTaskBrief): String?{
        val previewPath = PaintingTask.getPreviewPath(context, task.id)
        val contourImagePath = PaintingTask.getContourImagePath(context, task.id)

        if(!TextUtils.isEmpty(previewPath)) {
            if (FileUtils.exists(previewPath)) {
                return previewPath
            }
        }
        if(!TextUtils.isEmpty(contourImagePath)) {
            if (FileUtils.exists(contourImagePath)) {
                return contourImagePath
            }
        }

        return null
    }

    /**
     * For a task with a video preview and no local file, rebinds its row so that bindBrief takes
     * the remote-image route; null arguments or an existing local file do nothing.
     */
    fun refreshPreview(task: PaintingTaskBrief?, position: Int?) {
        if(task!= null && position != null) {
            if (task.hasVideoPreview()) {
                val basePath = findPreviewFile(task)

                if (basePath == null) {
                    notifyItemChanged(position)
                }
            }
        }


    }
}
