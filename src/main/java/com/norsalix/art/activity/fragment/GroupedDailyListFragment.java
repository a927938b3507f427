/*
 * Shows the daily pictures as a month-grouped list. onViewCreated finds the views, builds the
 * adapter with a month toggle and observes the model's result. showGroupedItems turns items into
 * rows: today's brief, then one built brief per month, followed by that month's days when it is
 * open. The flags loadingShown, pendingReload and refreshRequested are shared with the observer,
 * which sets them as loads arrive.
 */
package com.norsalix.art.activity.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.color.by.numbers.coloring.events.R;
import com.ixvonix.lib.BaseFragment;
import com.ixvonix.lib.DailyLegacyDetailAdapter;
import com.ixvonix.lib.DailyListModel;
import com.ixvonix.lib.PairValue;
import com.ixvonix.lib.PlanObserver;
import com.ixvonix.lib.ViewClickHandler2;
import com.norsalix.art.model.PaintingTaskBrief;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The daily pictures grouped by month: today's picture on top, then one row per month (with how
 * many of its pictures are done) that opens to the month's days. The list is the daily list of
 * {@link DailyListModel}; PlanObserver kind 6 turns its loads into this page's states.
 */
public final class GroupedDailyListFragment extends BaseFragment {
    public static final String TAG = "GroupedDailyListFragment";

    /** The brief type of a month row of the adapter. */
    private static final int MONTH_ROW_TYPE = 1000;

    public RecyclerView rvDailyList;
    public View emptyView;
    public View headerProgressBar;
    public View loadingView;
    public DailyLegacyDetailAdapter adapter;
    public DailyListModel model;

    /** The briefs of the last load, newest day first. */
    public List<PaintingTaskBrief> items = new ArrayList<>();
    /** Whether the page had briefs before the current load came. */
    public boolean hasData;
    /** Set once a load has filled the page; later loads then show no loading view. */
    public boolean loadingShown;
    /** Set when a load failed, so the page loads again when it is shown next. */
    public boolean pendingReload;
    /** Set when the user asked for the list again from the empty view. */
    public boolean refreshRequested;
    /** Set once month rows have been laid out for the current adapter. */
    private boolean monthsLaidOut;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_grouped_daily_list, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rvDailyList = view.findViewById(R.id.rv_daily_list);
        emptyView = view.findViewById(R.id.empty_view);
        headerProgressBar = view.findViewById(R.id.pb_header);
        loadingView = view.findViewById(R.id.loading_view);
        view.findViewById(R.id.iv_scroll_top).setOnClickListener(new ViewClickHandler2(this, 21));

        adapter = new DailyLegacyDetailAdapter(requireActivity());
        // A new adapter starts with no months laid out, so the first layout after the view is made
        // may open the newest month again.
        monthsLaidOut = false;
        // Toggling a month adds or removes its (year, month) key in the adapter's open set. It
        // then rebuilds every row from items instead of inserting or removing rows in place.
        adapter.monthSelectListener = (year, month, isExpanded) -> {
            PairValue<String, String> key = new PairValue<>(year, month);
            if (isExpanded) {
                adapter.expandedMonths.add(key);
            } else {
                adapter.expandedMonths.remove(key);
            }
            showGroupedItems();
        };
        rvDailyList.setLayoutManager(new LinearLayoutManager(view.getContext()));
        rvDailyList.setAdapter(adapter);

        // refreshRequested marks this load as asked for by the user until updateEmptyState or
        // showGroupedItems clears it.
        emptyView.setOnClickListener(v -> {
            refreshRequested = true;
            model.load(false);
        });

        // The model is scoped to the fragment, so it survives a re-created view. Its result is
        // observed with the view's lifecycle, so observation stops with the view.
        model = new ViewModelProvider(this).get(DailyListModel.class);
        model.getResult().observe(getViewLifecycleOwner(), new PlanObserver(this, 6));
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before load is called, so one resume starts at most one retry.
        if (pendingReload && model != null) {
            pendingReload = false;
            model.load(false);
        }
    }

    /** Whether the page holds briefs now (read before a new load replaces them). */
    public boolean computeHasData() {
        return items != null && !items.isEmpty();
    }

    /** No briefs: the empty view (tap to load again) in place of the list. */
    public void updateEmptyState() {
        if (rvDailyList == null) {
            return;
        }
        // With no adapter the page counts as empty. Both progress views are hidden either way,
        // leaving only the list or the empty view.
        boolean empty = adapter == null || adapter.getItemCount() == 0;
        rvDailyList.setVisibility(empty ? View.GONE : View.VISIBLE);
        emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
        headerProgressBar.setVisibility(View.GONE);
        loadingView.setVisibility(View.GONE);
        refreshRequested = false;
    }

    /**
     * Lays the briefs out as the adapter's rows: today's picture first when there is one, then per
     * month a month row followed, when the month is open, by its days. The first time months are
     * laid out for this view the newest one opens if none is open; later, closed months stay closed.
     */
    public void showGroupedItems() {
        if (adapter == null) {
            return;
        }
        List<PaintingTaskBrief> briefs = items != null ? items : new ArrayList<>();
        List<PaintingTaskBrief> rows = new ArrayList<>();
        int start = 0;
        // Only the first brief is tested. Because briefs come newest first, today's picture can
        // only be there.
        if (!briefs.isEmpty() && isToday(briefs.get(0))) {
            rows.add(briefs.get(0));
            start = 1;
        }
        // LinkedHashMap keeps months in the order their first brief appears, so the newest month
        // comes first. For example, two briefs from this month and one from last month give two
        // keys, with this month's key holding two days.
        Map<PairValue<String, String>, List<PaintingTaskBrief>> months = new LinkedHashMap<>();
        for (int i = start; i < briefs.size(); i++) {
            PaintingTaskBrief brief = briefs.get(i);
            PairValue<String, String> key = new PairValue<>(brief.getDateYear(), brief.getDateMonth());
            List<PaintingTaskBrief> days = months.get(key);
            if (days == null) {
                days = new ArrayList<>();
                months.put(key, days);
            }
            days.add(brief);
        }
        // A month is opened only on the first layout that has months, and only when none is open
        // yet; it takes the first key, which is the newest month. If today's picture is the only
        // brief, no month exists and the flag stays unset.
        if (!monthsLaidOut && !months.isEmpty()) {
            if (adapter.expandedMonths.isEmpty()) {
                adapter.expandedMonths.add(months.keySet().iterator().next());
            }
            monthsLaidOut = true;
        }
        for (Map.Entry<PairValue<String, String>, List<PaintingTaskBrief>> entry : months.entrySet()) {
            PairValue<String, String> key = entry.getKey();
            // Each month becomes its own brief, with id month_Y-M and date Y-M-01 built from the
            // key, and is marked with MONTH_ROW_TYPE. Its days follow it only when the key is in
            // expandedMonths.
            PaintingTaskBrief monthRow = new PaintingTaskBrief("month_" + key.first + "-" + key.second,
                    key.first + "-" + key.second + "-01");
            monthRow.setTaskType(MONTH_ROW_TYPE);
            rows.add(monthRow);
            if (adapter.expandedMonths.contains(key)) {
                rows.addAll(entry.getValue());
            }
        }
        // Setting rows always shows the list, even when rows is empty, and hides the empty and
        // progress views.
        adapter.setTasks(rows);
        rvDailyList.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
        headerProgressBar.setVisibility(View.GONE);
        loadingView.setVisibility(View.GONE);
        loadingShown = true;
        refreshRequested = false;
    }

    private static boolean isToday(PaintingTaskBrief brief) {
        Calendar now = Calendar.getInstance();
        // Today is formatted as yyyy-MM-dd from the device calendar in its default time zone.
        // Locale.US keeps the digits ASCII, and brief.getDate() must use the same form to match.
        String today = String.format(Locale.US, "%04d-%02d-%02d",
                now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH));
        return today.equals(brief.getDate());
    }

    @Override
    public void scrollToTop() {
        if (rvDailyList != null) {
            rvDailyList.scrollToPosition(0);
        }
    }

    /** Posted by PlanObserver once a load's briefs and month counts are in place. */
    public static final class GroupedDailyListUpdater implements Runnable {
        private final GroupedDailyListFragment fragment;

        public GroupedDailyListUpdater(GroupedDailyListFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void run() {
            fragment.showGroupedItems();
        }
    }
}
