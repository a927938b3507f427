/*
 * Feeds a paged list of painting-task briefs into a RecyclerView that shows a top card, month
 * header rows and day cells. getItemViewType picks a row kind from the position, whether the
 * item's id is empty, and DebugFlags modes. onCreateViewHolder turns that kind into one of five
 * holder classes, and onBindViewHolder fills each holder from the item at that position. Holders
 * look up optional views by resource name in their init blocks, so many fields stay null outside
 * the modes that use them, and bind reaches them through safe calls. Month headers count finished
 * tasks from fullList, which onCurrentListChanged captures once in month-list mode.
 */
package com.ixvonix.lib

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.fragment.app.FragmentActivity
import androidx.paging.PagedList
import androidx.recyclerview.widget.RecyclerView

import com.bluelinelabs.logansquare.LoganSquare
import com.bumptech.glide.Glide
import com.color.by.numbers.coloring.events.R
import com.ixvonix.lib.PagingAdapterBase.PagingListener
import com.ixvonix.lib.PagingAdapterBase.PagingViewHolderBase
import com.norsalix.art.model.ExecuteStatus
import com.norsalix.art.model.PaintingTaskBrief

import java.text.DateFormatSymbols
import java.util.Calendar
import kotlin.math.roundToInt
import com.ixvonix.lib.PrefUtils as PrefsStore
import com.ixvonix.lib.ClickDispatcher3 as CalendarClickListener
import com.ixvonix.lib.TypedClickListener as TodayClickListener
import com.ixvonix.lib.ViewTouchHandler as BlindsTouchListener
import com.ixvonix.lib.ViewTouchHandler as GiftTouchListener
import com.ixvonix.lib.ViewTouchHandler as BackgroundTouchListener

/**
 * The adapter has no footer and passes spanCount 0 to PagingAdapterBase.
 */
class DailyDetailAdapter(activity: FragmentActivity) : PagingAdapterBase(
    activity,
    false,
    hasFooter = false,
    spanCount = 0
) {
    companion object {
        /**
         * Passed as the flag to most holders' base class. It is also compared against looked-up
         * resource ids, because getIdentifier returns 0 when no resource has that name.
         */
        const val DEFAULT_FLAG = 0
    }

    /**
     * Pairs of (month, year string) that the month header compares against to set its selected
     * state; this class only reads the set.
     */
    val selectedKeys = LinkedHashSet<Pair<String, String>>()

    /**
     * A snapshot of the first paged list seen in month-list mode, used to count every task of a
     * month rather than only the loaded page.
     */
    var fullList: PagedList<PaintingTaskBrief>? = null
    /**
     * Dates that count as unlocked for day cells; a date not listed here shows the lock icon.
     */
    var unlockedDates = ArrayList<String>()
    /**
     * Only matters in month-reward mode, where a true value skips the header progress block unless
     * another mode enables it.
     */
    var isFirstLoad = false

    /**
     * Computed once per adapter, so headers keep the year that was current when a header first
     * read it.
     */
    val year: Int by lazy { Calendar.getInstance().get(Calendar.YEAR) }

    override fun getItemViewType(position: Int): Int {
        // In month-list mode, position 0 is the top card only when its item has a non-empty id; an
        // empty id there falls through to the month header check.
        var c0 = DebugFlags.isMonthListMode() && position == 0 && getItem(position)?.id?.isNotEmpty() == true

        // Outside month-list and lock mode, position 0 is always the top card, whatever its item
        // holds.
        var c1 = !DebugFlags.isMonthListMode() && position == 0 && !DebugFlags.isLockMode()

        if (c0 || c1) {
            return 1 // 显示 Today 的 Preview 卡片
        }

        // An item with an empty id marks a month header, not a task.
        if (position < itemCount && getItem(position)?.id?.isEmpty() == true) { // 显示月份 header
            return 3
        }

        return when (getItem(position)) { // 普通日期
            // A null item (a placeholder that has not loaded yet) gets type 0, which
            // onCreateViewHolder maps to the hidden holder.
            null -> 0
            else -> 2
        }
    }

    override fun onCurrentListChanged(pagedList: PagedList<PaintingTaskBrief>?) {
        super.onCurrentListChanged(pagedList)

        // Only the first list is kept: later lists leave fullList as it is, so header counts keep
        // reading that first snapshot.
        if (DebugFlags.isMonthListMode() && fullList == null) {
            fullList = pagedList
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        when (holder) {
            is PreviewViewHolder -> {
                var monthVal = getItem(position)?.dateMonth ?: ""
                var dateVal = getItem(position)?.dateDay ?: ""

                if (monthVal.isNotEmpty() && dateVal.isNotEmpty() && !DebugFlags.isLockMode()) {
                    try {
                        // The month string is one-based. For example, "3" gives index 2, the third
                        // short month name or the third entry of R.array.month. A non-numeric or
                        // out-of-range value throws and lands in the catch, which hides the month
                        // text.
                        val i = monthVal.toInt() - 1
                        // These themes use the locale's short month names, and the other themes
                        // use the app's own month array.
                        holder.monthText?.text = when (DebugFlags.isBorderTheme() || DebugFlags.isCountTheme() || DebugFlags.isMonthRewardMode() || DebugFlags.isAltCountTheme()) {
                            true -> DateFormatSymbols.getInstance().shortMonths[i]
                            else -> holder.itemView.context.resources.getStringArray(R.array.month)[i]
                        }
                        holder.monthText?.visibility = View.VISIBLE
                        holder.dateText?.text = dateVal
                    } catch (e: Exception) {
                        holder.monthText?.visibility = View.GONE
                    }
                }

                // The fallback motto is used only when the item is null or has no tips text.
                var motto = getItem(position)?.todayTipsText ?: "The greatest test of courage on earth is to bear defeat without losing heart."
                holder.mottoText?.text = motto

                // Returns before any click listener is set when the item has not loaded.
                val bi = getItem(position) ?: return
                when {
                    DebugFlags.isDailyRewardMode() -> {
                        // The preference holds a JSON array of date strings. A missing value
                        // parses as an empty list, so the reward image shows as locked.
                        var json = PrefsStore.getString(holder.context, "prefDailyTodayTaskRewardList")
                        var list = LoganSquare.parseList(json ?: "[]", String::class.java)

                        when (bi.executeStatus) {
                            // The lock badge shows only while the task has not been started, and
                            // any other status hides it.
                            ExecuteStatus.None -> holder.rewardLockIcon?.visibility = View.VISIBLE
                            else -> holder.rewardLockIcon?.visibility = View.GONE
                        }
                        when {
                            // The reward image shows as unlocked only when this brief's date is in
                            // the stored list.
                            list.contains(bi.date) -> {
                                holder.rewardStatueIcon?.setImageResource(R.drawable.img_daily_reward_unlocked)
                            }
                            else -> {
                                holder.rewardStatueIcon?.setImageResource(R.drawable.img_daily_reward_lock)
                            }
                        }

                        // 完成后显示Restart
                        when (bi.executeStatus) {
                            ExecuteStatus.Done -> holder.colorText?.text = holder.context.resources.getText(R.string.task_btn_restart)
                            else -> holder.colorText?.text = holder.context.resources.getText(R.string.spd_event_item_color)
                        }
                    }
                }

                // Listeners are set again on every bind, so they always refer to this position's
                // current brief.
                holder.previewImage.setOnClickListener(PreviewClickListener(bi, this, position))
                holder.playIcon?.setOnClickListener(ClickHandler(18, this, bi))
                holder.calendarIcon?.setOnClickListener(CalendarClickListener(this, 19))
            }

            is TodayViewHolder -> {
                // Read before the item check so that a missing preference can be replaced with an
                // empty string below.
                var prefColorizeDailyTodayID = PrefsStore.getString(context, "prefColorizeDailyTodayID")

                val today = getItem(position) ?: return
                // The timer is lazy and belongs to the holder; it starts on the first bind only, as
                // a second start() would run a second tick loop beside the first.
                if (!holder.countdownTimer.isInitialized()) holder.countdownTimer.value.start()

                // With a missing preference as "", the gift reveal stays visible unless today's id
                // is also empty.
                prefColorizeDailyTodayID = prefColorizeDailyTodayID ?: ""

                // Pulses the card from 1.0 to 1.1 and back. With repeatCount 1 the pulse plays
                // twice, 500 ms each, and a new animator starts on every bind.
                var scaleAnimator = ValueAnimator.ofFloat(1.0f, 1.1f, 1.0f)
                scaleAnimator.addUpdateListener(ScaleUpdateListener(holder, 7))
                scaleAnimator.addListener(TodayAnimatorListener(holder, scaleAnimator))

                scaleAnimator.repeatCount = 1
                scaleAnimator.duration = 500L
                scaleAnimator.start()

                when (prefColorizeDailyTodayID) {
                    // When the stored id matches today's id, the gift, timer, guide and blinds are
                    // all hidden.
                    today.id -> {
                        holder.giftText.visibility = View.GONE
                        holder.timeText.visibility = View.GONE
                        holder.guideView.visibility = View.GONE
                        holder.blindsView.visibility = View.GONE
                    }
                    else -> {
                        holder.giftText.visibility = View.VISIBLE
                        holder.timeText.visibility = View.VISIBLE
                        holder.guideView.visibility = View.VISIBLE
                        holder.blindsView.visibility = View.VISIBLE
                    }
                }

                // Only when the stored id differs does the gift text get its click listener. The
                // three views are set visible here as well, and blindsView is only set by the
                // block above.
                if (prefColorizeDailyTodayID != today.id) {
                    holder.giftText.visibility = View.VISIBLE
                    holder.timeText.visibility = View.VISIBLE
                    holder.guideView.visibility = View.VISIBLE
                    holder.giftText.setOnClickListener(OpenGiftClickListener(holder, context, today))
                }

                // The preview tap is handled with the code 16, today's brief and this holder.
                holder.previewImage.setOnClickListener(TodayClickListener(16, today, holder))
            }

            is DetailViewHolder -> {
                val brief = getItem(position) ?: return
                val monthVal = brief.dateMonth
                val dayVal = brief.dateDay

                // Any date not listed in unlockedDates is treated as locked, and an empty list
                // locks every cell.
                val isLocked = !unlockedDates.contains(brief.date)

                val lockIcon = holder.lockIcon
                // lockIcon is only found in lock mode, so outside it this line does nothing.
                lockIcon?.visibility = if (isLocked) View.VISIBLE else View.GONE

                if (DebugFlags.isLockMode()) {
                    holder.animationView?.visibility = if (!isLocked) View.VISIBLE else View.GONE
                }

                if (monthVal != null && dayVal != null) {
                    // A blank day string hides the label rather than showing empty text. The month
                    // label is always hidden in day cells.
                    if (!dayVal.isBlank()) {
                        holder.dateLabel.text = dayVal
                        holder.dateLabel.visibility = View.VISIBLE
                    } else {
                        holder.dateLabel.visibility = View.GONE
                    }
                    holder.monthLabel.visibility = View.GONE
                } else {
                    holder.dateLabel.visibility = View.GONE
                    holder.monthLabel.visibility = View.GONE
                }

                // 进度条和文本显示逻辑
                if (DebugFlags.isLockMode() && brief.executeStatus != ExecuteStatus.None) {
                    val progress = brief.percentage
                    // A locked cell shows only its date, whatever its progress.
                    if (!unlockedDates.contains(brief.date)) {
                        holder.progressText?.visibility = View.GONE
                        holder.progressIcon?.visibility = View.GONE
                        holder.dateLabel.visibility = View.VISIBLE
                    } else if (progress < 100 && progress > 0) {
                        // The icon setting decides between the drawn progress icon and the
                        // percentage text.
                        if (DebugFlags.progressIconEnabled.value) {
                            holder.progressIcon?.visibility = View.VISIBLE
                            (holder.progressIcon as? ProgressIconView)?.setProgress(progress)
                        } else {
                            holder.progressText?.visibility = View.VISIBLE
                            holder.progressText?.text = "${progress}%"
                        }
                    } else {
                        holder.progressText?.visibility = View.GONE
                        holder.progressIcon?.visibility = View.GONE
                        holder.dateLabel.visibility = View.VISIBLE
                    }
                } else {
                    holder.progressText?.visibility = View.GONE
                    holder.progressIcon?.visibility = View.GONE
                    holder.dateLabel.visibility = View.VISIBLE
                }

                when {
                    DebugFlags.isBorderTheme() || DebugFlags.isCountTheme() || DebugFlags.isAltCountTheme() -> {
                        // The border view is looked up by name because it exists only in some
                        // layouts; when it is missing, nothing happens.
                        var border: View? =
                            holder.itemView.findViewById(
                                holder.itemView.context.resources.getResIdByName("v_selected_border", "id", holder.itemView.context.packageName)
                            )
                        if (border != null) {
                            // The border's visibility follows the brief's showBorder flag at bind
                            // time.
                            border.visibility = if (brief.showBorder) View.VISIBLE else View.GONE

                            // After two seconds the runnable clears showBorder on the brief. It
                            // does not touch the view, so the border disappears only when the cell
                            // is bound again.
                            border.postDelayed(BorderResetRunnable(brief), 2000L)
                        }
                    }
                }
            }

            is MonthViewHolder -> {
                // Guards getItem against a stale position from a recycled holder.
                if (position < 0 || position >= itemCount) {
                    return
                }

                var brief = getItem(position)
                var monthText = holder.monthText

                // A null brief is treated like an empty month, which hides the text.
                val monthVal = brief?.dateMonth ?: ""

                val yearValue = year

                when (monthVal.isEmpty()) {
                    true -> {
                        monthText.visibility = View.GONE
                    }

                    else -> {
                        try {
                            // The month string is one-based, so "1" picks the first entry of
                            // R.array.month. A bad value throws and hides the text, but the keys
                            // below are still set.
                            val i = monthVal.toInt() - 1

                            val month = holder.itemView.context.resources.getStringArray(R.array.month)[i]
                            // In lock mode, or when month-year display is on, the year is appended
                            // after a space, giving the month name followed by the adapter's year.
                            val monthString = when (DebugFlags.isLockMode() || DebugFlags.monthYearEnabled.value) {
                                true -> {
                                    StringBuilder(month)
                                        .append(" ")
                                        .append(yearValue)
                                        .toString()
                                }
                                else -> month
                            }

                            monthText.text = monthString
                            monthText.visibility = View.VISIBLE
                        } catch (e: Exception) {
                            monthText.visibility = View.GONE
                        }

                        // Only set when the month is non-empty. A recycled holder bound to an
                        // empty month keeps the keys from its earlier bind.
                        holder.monthKey = monthVal
                        // timeKey combines the year and month and is later checked against the
                        // reward record set.
                        holder.timeKey = MiscUtils.concatIntString(yearValue, monthVal)
                    }
                }

                // 显示任务进度
                when (
                    DebugFlags.isDailyRewardMode()
                    || DebugFlags.isCountTheme()
                    || !isFirstLoad && DebugFlags.isMonthRewardMode()
                    || DebugFlags.isMonthListMode()
                    || DebugFlags.isAltCountTheme()
                ) {
                    // Kotlin's && binds tighter than ||, so isFirstLoad only affects the
                    // month-reward term and not the other modes.
                    true -> {
                    }
                    else -> return
                }

                // The item is read again at this position and used below for the month match and
                // selection.
                brief = getItem(position)
                val dateMonth = brief?.dateMonth

                // Counts the real tasks (loaded, non-blank id) in the same month as this header;
                // when fullList is null the count shows 0/0.
                var filterList = fullList
                    ?.filter { it != null && !it.id.isBlank() && it.dateMonth == dateMonth }

                // For example, 12 matching tasks with 5 done give doneCount 5 and size 12, shown
                // as "5/12".
                var doneCount = 0
                // When fullList is null, both values stay 0.
                var size = filterList?.let { list ->
                    doneCount = list.filter { it.executeStatus == ExecuteStatus.Done }.size
                    list.size
                } ?: 0

                // In month-reward mode the total is fixed at 10 and done is capped. For example,
                // 13 finished tasks show "10/10" and fill the bar.
                if (DebugFlags.isMonthRewardMode()) {
                    // 奖励进度最多计 10 个
                    size = 10
                    if (doneCount > 10) {
                        doneCount = 10
                    }

                    holder.taskProgress?.visibility = View.VISIBLE
                    holder.hintIcon?.visibility = View.VISIBLE
                    holder.taskProgress?.progress = doneCount

                    var set = PrefsStore.getStringSet("prefDailyRewardGetRecord")
                    // The hint is highlighted only when the cap of 10 is reached, the month key
                    // exists, and that key is not yet in the stored record of claimed rewards.
                    holder.hintIcon?.isSelected = doneCount > 0 && doneCount == 10 && !holder.timeKey.isNullOrBlank() && !set.contains(holder.timeKey)
                    if (holder.hintIcon?.isSelected == true) {
                        // The icon rocks between -30 and 30 degrees around its centre. repeatCount
                        // 4 with REVERSE gives five 500 ms swings.
                        var animation = RotateAnimation(-30f, 30f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f).apply {
                            duration = 500
                            repeatMode = Animation.REVERSE
                            repeatCount = 4
                        }

                        holder.hintIcon?.startAnimation(animation)
                    }

                    val launchBundle = Bundle()
                    launchBundle.putString("month", holder.monthKey)
                    launchBundle.putString("status", if (holder.hintIcon?.isSelected == true) "on" else "off")
                    // Logs the month and hint state each time a reward header is bound.
                    Analytics.logEvent(launchBundle, "DailyPage_HintReward_onCreate")
                }

                holder.countText?.text = "${doneCount}/$size"
                holder.countText?.visibility = View.VISIBLE

                // Set only where the holder found an iv_hint view, which happens in month-reward
                // mode.
                holder.hintIcon?.let { hintIcon ->
                    ClickUtils.setClickListener(hintIcon, HintClickListener(holder, this, position))
                }

                holder.itemView.isSelected = brief?.isSelected == true
                var selectBlindView = holder.itemView.findViewById<View>(R.id.layout_item)
                selectBlindView?.visibility = View.GONE
                // Both of these layout parts are hidden on month headers whenever they exist.
                var blindView = holder.itemView.findViewById<View>(R.id.cl_container)
                blindView?.visibility = View.GONE

                val monthPeriod = dateMonth ?: ""

                // The key pairs this header's month with the adapter's year. This call sets the
                // view's selected state for this bind, replacing the value set from
                // brief.isSelected above.
                holder.itemView.setSelected(
                    selectedKeys.contains(Pair(monthPeriod, year.toString()))
                )

                // Header taps are wired only in month-list mode, and never for the border theme.
                if (!DebugFlags.isMonthListMode() || DebugFlags.isBorderTheme()) {
                    return
                }
                holder.itemView.setOnClickListener(MonthClickListener(brief, this, dateMonth))
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> {
                // Both top-card holders inflate the same layout; gift-today mode picks the gift
                // holder with its countdown.
                when (!DebugFlags.isGiftTodayMode()) {
                    true -> PreviewViewHolder(context, LayoutInflater.from(context).inflate(R.layout.layout_daily_detail_today, parent, false), actionListener)
                    else -> TodayViewHolder(context, LayoutInflater.from(context).inflate(R.layout.layout_daily_detail_today, parent, false), actionListener)
                }
            }
            3 -> MonthViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_daily_month_item, parent, false), actionListener)
            2 -> DetailViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_module_daily_detail_item, parent, false), actionListener)
            else -> HiddenViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_module_daily_detail_item, parent, false), actionListener)
        }
    }

    /**
     * Always reports that no more pages can be loaded, whatever the list holds.
     */
    fun canLoadMore(): Boolean {
        return false
    }

    class PreviewViewHolder(val context: Context, view: View, listener: PagingListener?) : PagingViewHolderBase(view, listener, DEFAULT_FLAG) {
        val dateText       : AppCompatTextView? = view.findViewById(R.id.tv_date)
        val monthText      : AppCompatTextView? = view.findViewById(R.id.tv_month)
        val mottoText      : AppCompatTextView? = view.findViewById(R.id.tv_motto)

        val playIcon       : AppCompatImageView? = view.findViewById(R.id.iv_play)
        var calendarIcon   : AppCompatImageView? = null

        var rewardLockIcon     : AppCompatImageView? = null
        var rewardStatueIcon   : AppCompatImageView? = null
        var colorText          : AppCompatTextView?  = null

        init {
            // 预览卡片容器
            val image = view.findViewById<CardView>(R.id.card_preview_container)
            if (image != null) {
                // Sets 4 dp margins on all four sides of the preview card.
                val c = image.layoutParams as ViewGroup.MarginLayoutParams

                val topPadding = DimensionUtils.dpToPx(4.0f).roundToInt()
                c.setMargins(topPadding, topPadding, topPadding, topPadding)
                image.layoutParams = c
            }

            val container = view
            val inside = container.context
            val containerRes = inside.resources
            val containerId = containerRes.getResIdByName("iv_calendar", "id", container.context.packageName)

            // A zero id means this layout has no calendar icon, so calendarIcon stays null and
            // bind's listener call does nothing.
            if (containerId != 0) {
                calendarIcon = view.findViewById(containerId)
                // The GIF is loaded only when the context is still valid and the icon has no
                // drawable yet, so an image already in place is kept.
                ActivityChecks.isContextValid(context).takeIf { it }?.let {
                    when (calendarIcon) {
                        null -> return@let
                        else -> {
                            val akhirnya = calendarIcon?.drawable
                            when (akhirnya) {
                                null -> {
                                    when (calendarIcon) {
                                        null -> return@let
                                        else -> {
                                            Glide.with(context)
                                                .asGif()
                                                .load(R.drawable.ic_calendar_animation)
                                                .into(calendarIcon!!)
                                        }
                                    }
                                }
                                else -> return@let
                            }
                        }
                    }
                }
            }

            // The reward views are found only in daily-reward mode. In other modes they stay null,
            // which makes bind's reward code do nothing.
            when (DebugFlags.isDailyRewardMode()) {
                true -> {
                    var lockResId           = view.context.resources.getResIdByName("iv_lock", "id", view.context.packageName)
                    var rewardStatueResId   = view.context.resources.getResIdByName("iv_reward_statue", "id", view.context.packageName)
                    var colorResId          = view.context.resources.getResIdByName("tv_color", "id", view.context.packageName)

                    if (lockResId != DEFAULT_FLAG) {
                        rewardLockIcon = view.findViewById(lockResId)
                    }

                    if (rewardStatueResId != DEFAULT_FLAG) {
                        rewardStatueIcon = view.findViewById(rewardStatueResId)
                    }

                    if (colorResId != DEFAULT_FLAG) {
                        colorText = view.findViewById(colorResId)
                    }
                }
                else -> {}
            }
        }

        fun onVisibilityChanged(viewIsVisible: Boolean) {}

        fun onPageChanged(pageIndex: Int, pageSize: Int, refresh: Boolean) {}
    }

    /**
     * Cells for real dated tasks.
     */
    class DetailViewHolder(itemView: View, listener: PagingListener?) : PagingViewHolderBase(itemView, listener, DEFAULT_FLAG) {
        val dateLabel: AppCompatTextView = itemView.findViewById(R.id.tv_date_label)
        val monthLabel: AppCompatTextView = itemView.findViewById(R.id.tv_month)
        var lockIcon: AppCompatImageView? = null
        var progressText: AppCompatTextView? = null
        var progressIcon: AppCompatImageView? = null

        init {
            // The lock icon and progress text exist only in lock mode, and the progress icon only
            // when its setting is on.
            if (DebugFlags.isLockMode()) {
                lockIcon = itemView.findViewById(itemView.context.resources.getResIdByName("iv_lock", "id", itemView.context.packageName))
                progressText = itemView.findViewById(itemView.context.resources.getResIdByName("tv_progress", "id", itemView.context.packageName))
            }
            if (DebugFlags.progressIconEnabled.value) {
                progressIcon = itemView.findViewById(itemView.context.resources.getResIdByName("iv_progress", "id", itemView.context.packageName))
            }
        }

        fun onPageChanged(pageIndex: Int, pageSize: Int, refresh: Boolean) {}
    }

    /**
     * Used for placeholders and unknown types. GONE makes the row take no space until real data
     * rebinds it into another type.
     */
    class HiddenViewHolder(itemView: View, listener: PagingListener?) : PagingViewHolderBase(itemView, listener, DEFAULT_FLAG) {

        init {
            itemView.visibility = View.GONE
        }
    }

    /**
     * Month header row. The count, progress bar and hint are optional and depend on the active
     * mode.
     */
    class MonthViewHolder(itemView: View, listener: PagingListener?) : PagingViewHolderBase(itemView, listener, 1000) {
        val monthText: AppCompatTextView = itemView.findViewById(R.id.tv_month)
        var countText: TextView? = null
        var taskProgress: ProgressBar? = null
        var hintIcon: ImageView? = null
        /**
         * timeKey and monthKey are written by bind and used by the reward check, analytics and the
         * hint click.
         */
        var timeKey   : String?   = null
        var monthKey  : String?   = null

        init {
            // The count text is looked up only in the modes whose headers show a done/total count.
            when (DebugFlags.isDailyRewardMode() || DebugFlags.isCountTheme() || DebugFlags.isMonthRewardMode() || DebugFlags.isMonthListMode() || DebugFlags.isAltCountTheme()) {
                true -> {
                    val viewId1 = itemView.context.resources.getResIdByName("tv_count", "id", itemView.context.packageName)
                    if (viewId1 != 0) {
                        countText = itemView.findViewById(viewId1)
                    }
                }
                else -> {}
            }

            // The progress bar and hint icon exist only for month-reward headers.
            when (DebugFlags.isMonthRewardMode()) {
                true -> {
                    val viewId1 = itemView.context.resources.getResIdByName("pb_task_count", "id", itemView.context.packageName)
                    if (viewId1 != 0) {
                        taskProgress = itemView.findViewById(viewId1)
                    }

                    val viewId2 = itemView.context.resources.getResIdByName("iv_hint", "id", itemView.context.packageName)
                    if (viewId2 != 0) {
                        hintIcon = itemView.findViewById(viewId2)
                    }
                }
                else -> {}
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    class TodayViewHolder(context: Context, view: View, val callback: PagingListener?) : PagingViewHolderBase(view, callback, DEFAULT_ORDER) {
        /**
         * The !! calls throw while the holder is created if the layout lacks any of these named
         * views.
         */
        val giftText   : AppCompatTextView  = view.findViewById(context.resources.getIdentifier("tv_open_gift", "id", context.packageName))!!
        val timeText   : AppCompatTextView  = view.findViewById(R.id.tv_time)
        val tipsText   : AppCompatTextView  = view.findViewById(context.resources.getIdentifier("tv_new_image_tips", "id", context.packageName))!!
        val guideView  : View               = view.findViewById(context.resources.getIdentifier("view_guide", "id", context.packageName))!!
        val blindsView : BlindsView         = view.findViewById(context.resources.getIdentifier("view_blinds", "id", context.packageName))!!
        val giftView   : View               = view.findViewById(context.resources.getIdentifier("view_gift", "id", context.packageName))!!
        val backgroundView : View           = view.findViewById(R.id.iv_bg)
        /**
         * The timer is built on first access, and onBindViewHolder uses isInitialized so that it
         * starts only once per holder.
         */
        val countdownTimer : Lazy<CountDownTimer> = lazy(CountdownTimerFactory(this, context))

        init {
            // The three touch handlers share one class and differ only by the code passed in.
            blindsView.setOnTouchListener(BlindsTouchListener(3))
            giftView.setOnTouchListener(GiftTouchListener(1))
            backgroundView.setOnTouchListener(BackgroundTouchListener(2))
        }

        /**
         * Pads a value below 10 to two digits. For example, 7 becomes "07" and 12 stays "12".
         */
        fun hh_hh(value: Long): String {
            return if (value < 10) "0$value" else value.toString()
        }

        companion object {
            const val DEFAULT_ORDER = 0
        }
    }
}

/** The id of the resource [name] of [type] in [pkg]; 0 when there is none. */
private fun android.content.res.Resources.getResIdByName(name: String, type: String, pkg: String): Int =
    getIdentifier(name, type, pkg)
