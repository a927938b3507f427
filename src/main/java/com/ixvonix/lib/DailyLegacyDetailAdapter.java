/*
 * Drives a RecyclerView list of PaintingTaskBrief items shown as three row kinds: a today card,
 * month headers and single-day rows. getItemViewType picks the kind from the position and item,
 * onCreateViewHolder inflates the matching layout and holder, and onBindViewHolder fills it from
 * the item's date string, split on "-" into year, month and day. Month rows read the
 * expandedMonths set and doneCounts map, which nothing in this class fills. Holders copy the
 * listener fields when they are created, so listeners must be set before rows are built. setTasks
 * replaces the whole list and rebinds every row.
 */
package com.ixvonix.lib;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.color.by.numbers.coloring.events.R;
import com.norsalix.art.model.ExecuteStatus;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.view.ItemLoadingView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;

public final class DailyLegacyDetailAdapter extends PagingAdapterBase {

    public final Context context;
    /**
     * Backing store for every position; getItemCount and getItem read it directly, and only
     * setTasks replaces its contents.
     */
    public final ArrayList items;
    /**
     * Year and month pairs whose month rows show the up arrow and selected state; only read during
     * binding.
     */
    public LinkedHashSet expandedMonths;
    /**
     * Done count per year and month pair, shown on month rows.
     */
    public LinkedHashMap doneCounts;
    /**
     * Copied into each MonthViewHolder at creation, so a later assignment does not reach holders
     * already built.
     */
    public MonthSelectListener monthSelectListener;
    /**
     * Copied into today and date-label holders at creation and returned by getListener; a later
     * assignment reaches only holders created afterwards.
     */
    public PagingAdapterBase.PagingListener itemListener;

    /**
     * Row for one day, showing only its day-of-month text.
     */
    public static final class DateLabelViewHolder extends PagingAdapterBase.PagingViewHolderBase {

        public final AppCompatTextView dateLabel;

        public DateLabelViewHolder(View view, PagingAdapterBase.PagingListener pagingListener) {
            super(view, pagingListener, 0);
            View labelView = view.findViewById(R.id.tv_date_label);
            KotlinChecks.checkNotNullExpressionValue(labelView, "itemView.findViewById(R.id.tv_date_label)");
            dateLabel = (AppCompatTextView) labelView;
        }
    }

    public interface MonthSelectListener {

        void onMonthSelected(String year, String month, boolean isExpanded);
    }

    /**
     * Month header row with month and year names, the done count, the month length and an expand
     * arrow.
     */
    public static final class MonthViewHolder extends RecyclerView.ViewHolder {

        /**
         * Set on each bind to whether this month is in expandedMonths.
         */
        public boolean selected;
        public final AppCompatTextView monthLabel;
        public final AppCompatTextView yearLabel;
        public final AppCompatTextView progressDoneText;
        public final AppCompatTextView dayCountText;
        public final AppCompatImageView arrowIcon;
        public final MonthSelectListener monthListener;

        public MonthViewHolder(View view, MonthSelectListener monthSelectListener) {
            super(view);
            this.monthListener = monthSelectListener;
            View monthView = view.findViewById(R.id.tv_month);
            KotlinChecks.checkNotNullExpressionValue(monthView, "itemView.findViewById(R.id.tv_month)");
            monthLabel = (AppCompatTextView) monthView;
            View yearView = view.findViewById(R.id.tv_year);
            KotlinChecks.checkNotNullExpressionValue(yearView, "itemView.findViewById(R.id.tv_year)");
            yearLabel = (AppCompatTextView) yearView;
            View progressDoneView = view.findViewById(R.id.tv_progress_done);
            KotlinChecks.checkNotNullExpressionValue(progressDoneView, "itemView.findViewById(R.id.tv_progress_done)");
            progressDoneText = (AppCompatTextView) progressDoneView;
            View dayCountView = view.findViewById(R.id.tv_day_count);
            KotlinChecks.checkNotNullExpressionValue(dayCountView, "itemView.findViewById(R.id.tv_day_count)");
            dayCountText = (AppCompatTextView) dayCountView;
            View arrowView = view.findViewById(R.id.iv_arrow);
            KotlinChecks.checkNotNullExpressionValue(arrowView, "itemView.findViewById(R.id.iv_arrow)");
            arrowIcon = (AppCompatImageView) arrowView;
        }
    }

    /**
     * Card used only at position 0 when that item's date is the current day, with a preview image
     * and progress overlays.
     */
    public static final class TodayViewHolder extends RecyclerView.ViewHolder {

        public static final int DEFAULT_VALUE = 0;
        public final PagingAdapterBase.PagingListener itemListener;
        public final ItemLoadingView loadingView;
        public final ImageView previewImage;
        public final TextView monthText;
        public final TextView dayText;
        public final AppCompatImageView doneLabel;
        public final AppCompatImageView progressLabel;
        public final AppCompatImageView maskView;

        public TodayViewHolder(View view, PagingAdapterBase.PagingListener pagingListener) {
            super(view);
            itemListener = pagingListener;
            View animationView = view.findViewById(R.id.animation_view);
            KotlinChecks.checkNotNullExpressionValue(animationView, "itemView.findViewById(R.id.animation_view)");
            loadingView = (ItemLoadingView) animationView;
            View previewView = view.findViewById(R.id.iv_preview);
            KotlinChecks.checkNotNullExpressionValue(previewView, "itemView.findViewById(R.id.iv_preview)");
            previewImage = (ImageView) previewView;
            View monthView = view.findViewById(R.id.tv_month);
            KotlinChecks.checkNotNullExpressionValue(monthView, "itemView.findViewById(R.id.tv_month)");
            monthText = (TextView) monthView;
            View dayView = view.findViewById(R.id.tv_day);
            KotlinChecks.checkNotNullExpressionValue(dayView, "itemView.findViewById(R.id.tv_day)");
            dayText = (TextView) dayView;
            View doneView = view.findViewById(R.id.iv_done_label);
            KotlinChecks.checkNotNullExpressionValue(doneView, "itemView.findViewById(R.id.iv_done_label)");
            doneLabel = (AppCompatImageView) doneView;
            View progressView = view.findViewById(R.id.iv_progress_label);
            KotlinChecks.checkNotNullExpressionValue(progressView, "itemView.findViewById(R.id.iv_progress_label)");
            progressLabel = (AppCompatImageView) progressView;
            View maskImageView = view.findViewById(R.id.iv_mask);
            KotlinChecks.checkNotNullExpressionValue(maskImageView, "itemView.findViewById(R.id.iv_mask)");
            maskView = (AppCompatImageView) maskImageView;
        }

        /**
         * Sets the done label, progress label and mask from a progress value where 100 or more
         * counts as done. Results depend on the jigsaw-mode and wave-progress flags; drawableResId
         * becomes the done image in jigsaw mode without wave progress, and the progress image in
         * jigsaw mode.
         */
        @SuppressLint({"ObjectAnimatorBinding"})
        public final void bindProgress(int progress, int drawableResId, boolean isJigsawRotateMask) {
            // Done label shows when progress is 100 or more, or outside jigsaw mode when the label
            // is a WaveProgressView; e.g. progress 40 in jigsaw mode hides it, while progress 40
            // outside jigsaw mode with a wave label shows it at 40.
            if (progress >= 100 || !FeatureFlags.isJigsawMode()) {
                AppCompatImageView doneView = doneLabel;
                if (progress >= 100 || (doneView instanceof WaveProgressView)) {
                    doneLabel.setVisibility(View.VISIBLE);
                    // Wave labels get the numeric progress; only jigsaw mode without wave progress
                    // uses the static drawable.
                    if (!FeatureFlags.isJigsawMode() || FeatureFlags.useWaveProgress()) {
                        AppCompatImageView doneImage = doneLabel;
                        WaveProgressView doneProgress = (WaveProgressView) (!(doneImage instanceof WaveProgressView) ? null : doneImage);
                        if (doneProgress != null) {
                            doneProgress.setProgress(progress);
                        }
                    } else {
                        doneLabel.setImageResource(drawableResId);
                    }
                } else {
                    doneLabel.setVisibility(View.GONE);
                }
            } else {
                doneLabel.setVisibility(View.GONE);
            }
            // The progress label is only touched when it is a WaveProgressView; it stays visible
            // only for values 1 to 99, so both 0 and 100 hide it.
            AppCompatImageView progressImage = progressLabel;
            if (!(progressImage instanceof WaveProgressView)) {
                progressImage = null;
            }
            WaveProgressView progressView = (WaveProgressView) progressImage;
            if (progressView != null) {
                if (progress >= 100 || progress <= 0) {
                    progressView.setVisibility(View.GONE);
                } else {
                    progressView.setProgress(progress);
                    progressView.setVisibility(View.VISIBLE);
                    if (FeatureFlags.isJigsawMode()) {
                        // In jigsaw mode the waveShiftRatio property is animated by name from 0 to
                        // 1 each second, linearly and repeating without end.
                        ObjectAnimator animator = ObjectAnimator.ofFloat(progressLabel, "waveShiftRatio", new float[]{0.0f, 1.0f});
                        animator.setRepeatCount(-1);
                        animator.setDuration(1000L);
                        animator.setInterpolator(new LinearInterpolator());
                        animator.start();
                        progressLabel.setImageResource(drawableResId);
                    }
                }
            }
            // The mask changes only in jigsaw mode without wave progress and keeps its previous
            // state otherwise; when isJigsawRotateMask is true it shows the done or in-progress
            // rotate image by progress, and otherwise it is hidden.
            if (FeatureFlags.isJigsawMode() && !FeatureFlags.useWaveProgress()) {
                if (isJigsawRotateMask) {
                    maskView.setVisibility(View.VISIBLE);
                    if (progress >= 100) {
                        maskView.setImageResource(R.drawable.img_jigsaw_done_rotate);
                        return;
                    } else {
                        maskView.setImageResource(R.drawable.img_jigsaw_progress_rotate);
                        return;
                    }
                }
                maskView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Starts with an empty list and empty expansion and count collections, so nothing shows until
     * setTasks is called.
     */
    public DailyLegacyDetailAdapter(FragmentActivity activity) {
        super(activity, false, false, false, false, true, 0, false, 0, null, false, false, false, null, false);
        this.context = activity;
        this.items = new ArrayList();
        this.expandedMonths = new LinkedHashSet();
        this.doneCounts = new LinkedHashMap();
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final PagingAdapterBase.PagingListener getListener() {
        return this.itemListener;
    }

    /**
     * Returns 1 for the today card, 2 for a month header and 3 for any other row, and
     * onCreateViewHolder maps these numbers back to holders. Only position 0 can be type 1; when
     * it is not today it gets the same checks as every other position.
     */
    @Override
    public final int getItemViewType(int i) {
        boolean isMonthHeader;
        if (i == 0) {
            PaintingTaskBrief item = getItem(0);
            boolean isToday = false;
            if (item != null) {
                String dateYear = item.getDateYear();
                if (dateYear != null) {
                    int year = Integer.parseInt(dateYear);
                    String dateMonth = item.getDateMonth();
                    if (dateMonth != null) {
                        int month = Integer.parseInt(dateMonth);
                        String dateDay = item.getDateDay();
                        if (dateDay != null) {
                            int day = Integer.parseInt(dateDay);
                            Calendar instance = Calendar.getInstance();
                            // Calendar field 1 is YEAR, 2 is the zero-based MONTH, hence the +1,
                            // and 5 is DAY_OF_MONTH, all read in the device's default time zone.
                            // Each part must parse as an integer or NumberFormatException is
                            // thrown; a null part simply means not today.
                            if (year == instance.get(1) && month == instance.get(2) + 1 && day == instance.get(5)) {
                                isToday = true;
                            }
                        }
                    }
                }
            }
            if (isToday) {
                return 1;
            }
        }
        PaintingTaskBrief positionItem = getItem(i);
        // Task type 1000 marks a month header; a null item, such as one past the end, becomes a
        // plain row.
        if (positionItem == null || positionItem.getTaskType() != 1000) {
            isMonthHeader = false;
        } else {
            isMonthHeader = true;
        }
        if (isMonthHeader) {
            return 2;
        }
        return 3;
    }

    @Override
    public final boolean isStaggeredGrid() {
        return false;
    }

    /**
     * Any index outside the list, negative included, returns null instead of throwing, so every
     * caller must handle null.
     */
    @Override
    public final PaintingTaskBrief getItem(int i) {
        try {
            return (PaintingTaskBrief) this.items.get(i);
        } catch (IndexOutOfBoundsException ignored) {
            return null;
        }
    }

    /**
     * Base binding runs first, then the row is filled according to its holder class; holders of
     * other classes get only the base binding.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        KotlinChecks.checkNotNullParameter(viewHolder, "viewHolder");
        super.onBindViewHolder(viewHolder, i);
        if (viewHolder instanceof TodayViewHolder) {
            PaintingTaskBrief item = getItem(i);
            if (item != null) {
                TodayViewHolder todayViewHolder = (TodayViewHolder) viewHolder;
                // The date needs at least three "-"-separated parts, e.g. "yyyy-03-07" gives month
                // name index 2 of R.array.month and day text "07"; fewer parts throw
                // IndexOutOfBoundsException.
                List dateParts = kotlin.text.StringsKt.split(item.getDate(), new String[]{"-"}, false, 0);
                String month = (String) dateParts.get(1);
                String day = (String) dateParts.get(2);
                String monthName = todayViewHolder.itemView.getContext().getResources().getStringArray(R.array.month)[Integer.parseInt(month) - 1];
                todayViewHolder.monthText.setText(monthName);
                todayViewHolder.dayText.setText(day);
                // The requested preview size is the view's width capped at 512, or 512 before
                // layout while the width is 0; e.g. width 300 loads 300x300 and width 1080 loads
                // 512x512. The position parameter is reused to hold it.
                if (todayViewHolder.previewImage.getWidth() > 0) {
                    i = Math.min(todayViewHolder.previewImage.getWidth(), 512);
                } else {
                    i = 512;
                }
                // The load is only started when ActivityChecks.isContextAlive accepts the view's
                // context; otherwise the image view is left unchanged.
                if (ActivityChecks.isContextAlive(todayViewHolder.previewImage.getContext())) {
                    ((RequestBuilder) Glide.with(todayViewHolder.previewImage.getContext()).load(item.getPreview(false, false)).addListener(new PreviewLoadListener(todayViewHolder)).override(i, i)).into(todayViewHolder.previewImage);
                }
                todayViewHolder.itemView.setOnClickListener(new ClickHandler(19, todayViewHolder, item));
                // Done maps to 100, Processing to the item's percentage, and every other status to
                // 0.
                if (item.getExecuteStatus() == ExecuteStatus.Done) {
                    todayViewHolder.bindProgress(100, item.getJigsawPiecesResId(), item.getJigsawIsRotate());
                } else if (item.getExecuteStatus() == ExecuteStatus.Processing) {
                    todayViewHolder.bindProgress(item.getPercentage(), item.getJigsawPiecesResId(), item.getJigsawIsRotate());
                } else {
                    todayViewHolder.bindProgress(0, item.getJigsawPiecesResId(), item.getJigsawIsRotate());
                }
            }
            return;
        }
        boolean isMonthHolder = viewHolder instanceof MonthViewHolder;
        // 8 is View.GONE; it becomes 0, View.VISIBLE, only when the month text is exactly "12", so
        // only December rows show their year.
        int visibility = 8;
        if (isMonthHolder) {
            PaintingTaskBrief monthItem = getItem(i);
            // A missing item or null date skips all month binding, leaving the holder's previous
            // contents.
            if (monthItem != null) {
                String date = monthItem.getDate();
                if (date != null) {
                    List monthParts = kotlin.text.StringsKt.split(date, new String[]{"-"}, false, 0);
                    String year = (String) monthParts.get(0);
                    String month = (String) monthParts.get(1);
                    MonthViewHolder monthViewHolder = (MonthViewHolder) viewHolder;
                    KotlinChecks.checkNotNullParameter(year, "year");
                    KotlinChecks.checkNotNullParameter(month, "month");
                    // Month text is 1-based, so "01" selects index 0 of R.array.month.
                    String monthName = monthViewHolder.itemView.getContext().getResources().getStringArray(R.array.month)[Integer.parseInt(month) - 1];
                    monthViewHolder.monthLabel.setText(monthName);
                    monthViewHolder.yearLabel.setText(year);
                    AppCompatTextView yearLabel = monthViewHolder.yearLabel;
                    if (KotlinChecks.areEqual(month, "12")) {
                        visibility = 0;
                    }
                    yearLabel.setVisibility(visibility);
                    Calendar instance = Calendar.getInstance();
                    // Setting day 1 of the row's month lets getActualMaximum(5), the DAY_OF_MONTH
                    // field, give the month's length, e.g. "/30" for April or "/29" for a
                    // leap-year February.
                    instance.set(Integer.parseInt(year), Integer.parseInt(month) - 1, 1);
                    AppCompatTextView dayCountText = monthViewHolder.dayCountText;
                    dayCountText.setText("/" + instance.getActualMaximum(5));
                    monthViewHolder.itemView.setOnClickListener(new MonthClickListener(monthViewHolder, year, month, 0));
                    // Expansion and done counts are both looked up by a PairValue of the year and
                    // month text exactly as split from the date.
                    boolean contains = this.expandedMonths.contains(new PairValue(year, month));
                    monthViewHolder.selected = contains;
                    monthViewHolder.arrowIcon.setImageResource(contains ? R.drawable.ic_daily_legacy_up : R.drawable.ic_daily_legacy_down);
                    Integer count = (Integer) this.doneCounts.get(new PairValue(year, month));
                    monthViewHolder.progressDoneText.setVisibility(View.VISIBLE);
                    AppCompatTextView progressDoneText = monthViewHolder.progressDoneText;
                    String countText;
                    // A month with no entry in doneCounts shows "0".
                    if (count == null || (countText = count.toString()) == null) {
                        countText = "0";
                    }
                    progressDoneText.setText(countText);
                }
            }
        } else if (viewHolder instanceof DateLabelViewHolder) {
            // The day text shows only when present and not blank; a missing item, null day or
            // blank day hides the label.
            DateLabelViewHolder dateLabelViewHolder = (DateLabelViewHolder) viewHolder;
            PaintingTaskBrief labelItem = getItem(i);
            String dateDay;
            if (labelItem != null) {
                dateDay = labelItem.getDateDay();
            } else {
                dateDay = null;
            }
            if (dateDay == null) {
                dateLabelViewHolder.dateLabel.setVisibility(View.GONE);
            } else if (!StringUtils.isBlank(dateDay)) {
                dateLabelViewHolder.dateLabel.setText(dateDay);
                dateLabelViewHolder.dateLabel.setVisibility(View.VISIBLE);
            } else {
                dateLabelViewHolder.dateLabel.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Type 1 builds the today card, 2 a month row, and any other value, 3 included, a date-label
     * row.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        KotlinChecks.checkNotNullParameter(viewGroup, "parent");
        if (i != 1) {
            if (i != 2) {
                View itemView = LayoutInflater.from(this.context).inflate(R.layout.layout_daily_legacy_detail_item, viewGroup, false);
                KotlinChecks.checkNotNullExpressionValue(itemView, "itemView");
                return new DateLabelViewHolder(itemView, this.itemListener);
            }
            View monthView = LayoutInflater.from(this.context).inflate(R.layout.layout_daily_legacy_detail_month, viewGroup, false);
            KotlinChecks.checkNotNullExpressionValue(monthView, "itemView");
            return new MonthViewHolder(monthView, this.monthSelectListener);
        }
        View todayView = LayoutInflater.from(this.context).inflate(R.layout.layout_daily_legacy_detail_today, viewGroup, false);
        KotlinChecks.checkNotNullExpressionValue(todayView, "itemView");
        return new TodayViewHolder(todayView, this.itemListener);
    }

    /**
     * Copies the given items into the adapter's own list, so later changes to the caller's list
     * stay unseen until the next call; notifyDataSetChanged then rebinds every row. The expansion
     * set and count map are kept as they were.
     */
    @Override
    public final void setTasks(List<PaintingTaskBrief> list) {
        KotlinChecks.checkNotNullParameter(list, "originList");
        this.items.clear();
        this.items.addAll(list);
        notifyDataSetChanged();
    }

}
