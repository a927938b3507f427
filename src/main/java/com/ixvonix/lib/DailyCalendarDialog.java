/*
 * Bottom-sheet dialog that shows a day-picker calendar from a start date up to today, restores a
 * preset selected date and wires the month buttons and close icon. Feature flags add a
 * finished-task badge count fed by DailyTaskViewModel and an achievements list whose finished
 * flags are read from preferences. Day taps go through singleDateListener to the parent
 * DailyTaskFragment: finished tasks open DailyImageDialog, and other tasks are opened directly.
 * Both paths store pendingDate, which the achieve-data observer later selects in the calendar and
 * then clears.
 */
package com.ixvonix.lib;

import kotlin.collections.CollectionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.os.Bundle;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.text.HtmlCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.privacysandbox.ads.adservices.java.internal.DispatchAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.color.by.numbers.coloring.events.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.paintColor.calendarview.weiget.CalendarDay;
import com.paintColor.calendarview.weiget.CalendarDayView;
import com.paintColor.calendarview.weiget.CalendarView;
import com.paintColor.calendarview.weiget.SingleChooseListener;
import com.norsalix.art.activity.fragment.DailyImageDialog;
import com.norsalix.art.activity.fragment.DailyTaskFragment;
import com.norsalix.art.activity.fragment.TaskItemListener;
import com.norsalix.art.model.ExecuteStatus;
import com.norsalix.art.model.ItemDailyAchieveInfo;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.model.PaintingTaskBriefList;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Optional;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DailyCalendarDialog extends BottomSheetDialogFragment {
    /**
     * Shared across instances; onDetach clears it, and nothing in this class sets it to true.
     */
    public static boolean isShowing;

    @Nullable
    public AppCompatTextView monthText;
    @Nullable
    public AppCompatTextView badgeCountView;
    @Nullable
    public AppCompatImageView nextMonthButton;
    @Nullable
    public AppCompatImageView prevMonthButton;

    /**
     * The calendar's choose listener reads this field at tap time, so it can be assigned later in
     * onViewCreated; there it is assigned only when the achieve flag is on.
     */
    @Nullable
    public DateSelectListener singleDateListener;

    /**
     * Optional lower bound of the calendar range, in the dotted form read by
     * DateUtils.parseDateParts; when null or empty, a default chosen by the achieve flag is used.
     */
    @Nullable
    public String startDate;

    /**
     * Optional date to preselect and scroll to, parsed with AttributeKeyFactory.parseDate.
     */
    @Nullable
    public String selectedDate;

    @Nullable
    public AchieveAdapter achieveAdapter;

    /**
     * Today's date split into year, month and day parts; it seeds the calendar's initial month and
     * its default selection.
     */
    @NotNull
    public final int[] todayParts = DateUtils.todayParts();

    public final Calendar calendar = Calendar.getInstance();
    /**
     * Read once when the object is built, so the month label shows the month at construction time.
     */
    public int currentMonth = calendar.get(Calendar.MONTH);
    public int currentYear = calendar.get(Calendar.YEAR);

    /**
     * Date of a task the user just opened; set by date routing or TaskInfoSelectAction, then
     * consumed and reset to empty on the next achieve-data emission.
     */
    @NotNull
    public String pendingDate = "";

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog);
    }

    @Override @NotNull
    public final Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Tapping outside the sheet does not dismiss it.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @Override @Nullable
    public final View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        KotlinChecks.checkNotNullParameter(inflater, "inflater");
        return inflater.inflate(R.layout.dialog_bottom_calendar, container, false);
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        isShowing = false;
    }

    @Override
    @SuppressLint({"ClickableViewAccessibility"})
    public final void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        KotlinChecks.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        AnalyticsTracker.Companion tracker = AnalyticsTracker.COMPANION;
        AnalyticsTracker.Companion.log(tracker, "Daily_Calendar_onCreate");
        CalendarView calendarViewCalendar = view.findViewById(R.id.calendar);
        monthText = view.findViewById(R.id.tv_month);
        nextMonthButton = view.findViewById(R.id.iv_month_next);
        prevMonthButton = view.findViewById(R.id.iv_month_up);
        // Shows the short localized month name; a null name from getDisplayName becomes empty
        // text.
        if (monthText != null) {
            Calendar monthCalendar = Calendar.getInstance();
            monthCalendar.set(Calendar.MONTH, currentMonth);
            String displayName = monthCalendar.getDisplayName(Calendar.MONTH, Calendar.SHORT, Locale.getDefault());
            monthText.setText(displayName == null ? "" : displayName);
        }
        calendarViewCalendar.setOnPagerChangeListener(new DispatchAdapter(15, this, view));

        String startDateStr = this.startDate;
        boolean startDateEmpty = startDateStr == null || StringUtils.isNullOrEmpty(startDateStr);
        // When no startDate is supplied, the start falls back to a fixed month chosen by the
        // achieve flag; the end is always today as year.month.day, so today stays in range.
        String start = !startDateEmpty ? this.startDate : FeatureFlags.isAchieveEnabled() ? "2024.5" : "2023.1";
        String end = AttributeKeyFactory.formatDate(System.currentTimeMillis(), "yyyy.M.d");
        calendarViewCalendar.startDate = DateUtils.parseDateParts(start);
        calendarViewCalendar.endDate = DateUtils.parseDateParts(end);

        calendarViewCalendar.config.startDate = calendarViewCalendar.startDate;
        calendarViewCalendar.initDate = DateUtils.parseDateParts(todayParts[0] + "." + todayParts[1]);
        String today = todayParts[0] + "." + todayParts[1] + "." + todayParts[2];
        int[] td = DateUtils.parseDateParts(today);
        // Today becomes the default single selection only if it lies inside the start-to-end
        // range; otherwise no day starts selected.
        if (calendarViewCalendar.isInRange(td)) {
            calendarViewCalendar.config.singleDate = td;
        } else {
            calendarViewCalendar.config.singleDate = null;
        }
        List<Integer> res;

        // Three background drawables are passed; with all three flags off each slot gets its own
        // icon, otherwise the first and third slots share bg_calendar_date and only the middle one
        // keeps ic_finished.
        if (!FeatureFlags.isBettyEnabled() && !FeatureFlags.isDailyTaskEnabled() && !FeatureFlags.isCalendarEnabled()) {
            res = CollectionsKt.listOf(new Integer[]{R.drawable.ic_no_finished, R.drawable.ic_finished, R.drawable.ic_future});
        } else {
            res = CollectionsKt.listOf(new Integer[]{R.drawable.bg_calendar_date, R.drawable.ic_finished, R.drawable.bg_calendar_date});
        }
        calendarViewCalendar.setDateBackgrounds(res);
        String selectedDateStr = this.selectedDate;
        boolean selectedDateEmpty = selectedDateStr == null || StringUtils.isNullOrEmpty(selectedDateStr);
        if (!selectedDateEmpty) {
            Calendar c = Calendar.getInstance();
            Date date = AttributeKeyFactory.parseDate(this.selectedDate);
            // An unparsable selectedDate gives a null Date and falls back to epoch time zero,
            // which is then ignored unless it falls inside the range.
            c.setTimeInMillis(date != null ? date.getTime() : 0L);
            int year = c.get(Calendar.YEAR);
            // Calendar.MONTH is zero-based, so one is added to get a one-based month.
            int month = c.get(Calendar.MONTH) + 1;
            int day = c.get(Calendar.DAY_OF_MONTH);
            int[] date2 = new int[]{year, month, day};
            if (calendarViewCalendar.isInRange(date2)) {
                // The page index counts months from the start month. Example: a start of year Y
                // month 1 and a selection of year Y+1 month 3 give (1*12 + 3) - 1 = 14.
                int m = ((year - calendarViewCalendar.startDate[0]) * 12 + month) - calendarViewCalendar.startDate[1];
                // The remembered clicked page moves only when selection is unlocked and a day is
                // known; the day is stored only when non-zero, otherwise the previous one is kept.
                if (!calendarViewCalendar.config.lockSelection && day != 0) {
                    calendarViewCalendar.lastClick[0] = m;
                }
                calendarViewCalendar.lastClick[1] = day != 0 ? day : calendarViewCalendar.lastClick[1];
                // When the target page is already current, the month is refreshed in place so the
                // restored click is drawn; otherwise the pager jumps there without animation.
                if (m == calendarViewCalendar.currentPosition) {
                    calendarViewCalendar.refreshMonth(m);
                } else {
                    calendarViewCalendar.setCurrentItem(m, false);
                }
            }
        }
        calendarViewCalendar.setOnSingleChooseListener(new SingleChooseListener() {
            @Override
            public void onDisabledDayClick() {
                // Taps on disabled days are only logged.
                AnalyticsTracker.Companion.logWithBundle(BundleUtils.create("button", "Date"), "Daily_Calendar_GuideDialog_onClick");
            }

            @Override
            public void onDaySelected(@Nullable CalendarDay date) {
                // Selected days are logged and then forwarded to whatever singleDateListener holds
                // at that moment; when it is null, the tap is only logged.
                AnalyticsTracker.Companion.logWithBundle(BundleUtils.create("button", "Date"), "Daily_Calendar_GuideDialog_onClick");
                DateSelectListener listener = singleDateListener;
                if (listener != null) {
                    listener.onDateSelected(date);
                }
            }
        });

        calendarViewCalendar.getSingleDate();
        if (nextMonthButton != null) {
            nextMonthButton.setOnClickListener(new ClickHandler(4, this, calendarViewCalendar));
        }
        if (prevMonthButton != null) {
            prevMonthButton.setOnClickListener(new PageClickListener(calendarViewCalendar, 19));
        }


        AppCompatImageView  ivClose = view.findViewById(R.id.iv_close);
        ivClose.setOnClickListener(new ClickDispatcher2(this, 16));
        AppCompatTextView  tvYear = view.findViewById(R.id.tv_year);
        // Set once here from the construction-time calendar.
        tvYear.setText(String.valueOf(calendar.get(Calendar.YEAR)));

        // Any one of these flags enables per-day item loading and the badge count; the view model
        // comes from a provider scoped to this dialog with the app factory.
        if (FeatureFlags.isBadgeEnabled() || FeatureFlags.isAchieveEnabled() || FeatureFlags.isBettyEnabled() || FeatureFlags.isDailyTaskEnabled() || FeatureFlags.isCalendarEnabled()) {
            calendarViewCalendar.setItemViewLoadListener(new ItemViewLoadListener(12, this, view));

            Activity activity = this.getActivity();
            // With no attached activity, the rest of setup is skipped, including the achievements
            // list, date routing and the sheet state change at the end.
            if (activity == null) {
                return;
            }

            // The badge view is looked up by resource name rather than by a compiled id; the text
            // update below checks it for null.
            badgeCountView = view.findViewById(
                    ResourceLookup.getResourceId(ResourcesHelper.getResourcesFromView(view, "view.context.resources"),
                            "tv_badge_count",
                            "id",
                            view.getContext().getPackageName()
            ));

            Application application = activity.getApplication();
            KotlinChecks.checkNotNullExpressionValue(application, "parentActivity.application");
            AppViewModelFactory factory = new AppViewModelFactory(application, 1);

            ViewModelProvider viewModelProvider = new ViewModelProvider(this, factory);
            // Observed with the view lifecycle owner, so delivery stops once this dialog's view is
            // destroyed.
            viewModelProvider.get(DailyTaskViewModel.class).getData().observe(getViewLifecycleOwner(), new FunctionObserver(new Function1() {
                public final Object invoke(Object o) {
                    int badgeCount = 0;
                    PagedResult result = (PagedResult) o;
                    // Only successful loads update the UI; a null result or any other status is
                    // ignored.
                    if ((result != null ? result.status : null) == LoadState.SUCCESS) {
                        PaintingTaskBriefList taskBriefList = (PaintingTaskBriefList) result.data;
                        if (taskBriefList != null) {
                            List<PaintingTaskBrief> displayList = taskBriefList.getDisplayList();
                            // Counts entries with a non-empty date, and an empty or missing list
                            // counts as zero. Example: dates [d1, empty, d2] give a badge count of
                            // 2.
                            if (displayList != null && !displayList.isEmpty()) {
                                int count = 0;

                                for (Object element : displayList) {
                                    PaintingTaskBrief taskBrief = (PaintingTaskBrief) element;
                                    if (!KotlinChecks.areEqual(taskBrief.getDate(), "")) {
                                        count = count + 1;
                                        // A negative count means the int wrapped, and the Kotlin
                                        // helper throws.
                                        if (count < 0) {
                                            CollectionsKt.throwCountOverflow();
                                            throw null;
                                        }
                                    }
                                }

                                badgeCount = count;
                            } else {
                                badgeCount = 0;
                            }
                        }

                        String tipText = DailyCalendarDialog.this.getResources().getString(R.string.daily_betty_badge_count_tips,
                                String.valueOf(badgeCount));
                        // The count is formatted into a string resource and rendered as HTML in
                        // legacy mode, so the resource text may carry markup.
                        Spanned richText = HtmlCompat.fromHtml(tipText, HtmlCompat.FROM_HTML_MODE_LEGACY);
                        if (badgeCountView != null) {
                            badgeCountView.setText(richText);
                        }

                        // The finished count is also pushed into the achievements list when it
                        // exists, and every row is redrawn.
                        if (achieveAdapter != null) {
                            achieveAdapter.finishedCount = badgeCount;
                            achieveAdapter.notifyDataSetChanged();
                        }

                    }

                    return Unit.INSTANCE;
                }

            }));
        }

        // Builds the achievements list, replays pendingDate when the parent's achieve data
        // changes, and installs the date-selection routing.
        if (FeatureFlags.isAchieveEnabled()) {

            DailyCalendarDialog myClass = this;
            AnalyticsTracker.Companion.log(tracker, "Daily_Calendar_GuideDialog_onCreate");
            RecyclerView recyclerView = view.findViewById(
                    ResourceLookup.getResourceId(view.getContext().getResources(), "rv_achieve", "id", view.getContext().getPackageName())
            );
            if (recyclerView != null) {
                // The lazy view model is scoped to this fragment's own ViewModelStore, reached
                // through FragmentProvider and ViewModelStoreProducer.
                ViewModelLazy lazy = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(myClass, Reflection.getOrCreateKotlinClass(AchieveViewModel.class), new ViewModelStoreProducer(new FragmentProvider(myClass)), null);


                FragmentManager fm = myClass.getChildFragmentManager();
                AchieveAdapter adapter = new AchieveAdapter(fm);
                adapter.setOnItemClickListener(new MultiCallbackAdapter(adapter, 0));
                AchieveViewModel viewModel = (AchieveViewModel) lazy.getValue();

                // Six fixed achievements with rising targets of 3, 7, 15, 30, 50 and 80; each
                // title is also the key suffix for its stored finished flag, so changing a title
                // drops that saved state.
                List<ItemDailyAchieveInfo> achieveInfos = new ArrayList<>();
                achieveInfos.add(new ItemDailyAchieveInfo(
                        "Betty Beginner",
                        "Collect 3 Betty stamps",
                        R.drawable.img_betty_beginner_default,
                        R.drawable.img_betty_beginner,
                        R.drawable.img_betty_beginner_badge,
                        0,
                        3,
                        false
                ));
                achieveInfos.add(new ItemDailyAchieveInfo(
                        "Betty Enthusiast",
                        "Collect 7 Betty stamps",
                        R.drawable.img_betty_enthusiast_default,
                        R.drawable.img_betty_enthusiast,
                        R.drawable.img_betty_enthusiast_badge,
                        0,
                        7,
                        false
                ));
                achieveInfos.add(new ItemDailyAchieveInfo(
                        "Retro Aficionado",
                        "Collect 15 Betty stamps",
                        R.drawable.img_retro_aficionado_default,
                        R.drawable.img_retro_aficionado,
                        R.drawable.img_retro_aficionado_badge,
                        0,
                        15,
                        false
                ));
                achieveInfos.add(new ItemDailyAchieveInfo(
                        "Vintage Virtuoso",
                        "Collect 30 Betty stamps",
                        R.drawable.img_vintage_virtuoso_default,
                        R.drawable.img_vintage_virtuoso,
                        R.drawable.img_vintage_virtuoso_badge,
                        0,
                        30,
                        false
                ));
                achieveInfos.add(new ItemDailyAchieveInfo(
                        "Golden Age Guru",
                        "Collect 50 Betty stamps",
                        R.drawable.img_golden_age_guru_default,
                        R.drawable.img_golden_age_guru,
                        R.drawable.img_golden_age_guru_badge,
                        0,
                        50,
                        false
                ));
                achieveInfos.add(new ItemDailyAchieveInfo(
                        "Betty Legend",
                        "Collect 80 Betty stamps",
                        R.drawable.img_betty_legend_default,
                        R.drawable.img_betty_legend,
                        R.drawable.img_betty_legend_badge,
                        0,
                        80,
                        false
                ));

                for (ItemDailyAchieveInfo info : achieveInfos) {
                    // The finished flag is read from preferences under the prefix plus the title,
                    // and is false when never stored.
                    info.setFinished(PrefUtils.getBoolean(new StringBuilder().append("prefDailyAchieveBadgeStatus_").append(info.getTitle()).toString(), false));
                }
                adapter.setList(achieveInfos);
                // Stored in the field the badge observer reads; that observer checks for null, so
                // emissions before this point leave the list alone.
                achieveAdapter = adapter;
                recyclerView.setAdapter(adapter);
            }
            Fragment parentFragment = myClass.getParentFragment();
            if (parentFragment != null) {
                // The achieve data source is looked up from the parent fragment; with no parent,
                // no provider or no LiveData, nothing in this class consumes pendingDate.
                AchieveDataProvider dataProvider = (AchieveDataProvider) FragmentLookup.findFragment(AchieveDataProvider.class, parentFragment);
                if (dataProvider != null) {
                    LiveData achieveData = dataProvider.getAchieveData();
                    if (achieveData != null) {
                        // Observed with the fragment itself as owner rather than its view
                        // lifecycle, so this observer stays registered until the dialog is
                        // destroyed.
                        achieveData.observe(myClass, new FunctionObserver(new Function1() {
                            public final Object invoke(Object o) {
                                // Each emission with a non-empty pendingDate selects that date in
                                // the calendar and then clears it, so every pending date is
                                // applied once.
                                if (!StringUtils.isNullOrEmpty(pendingDate)) {
                                    CalendarView calendarView = calendarViewCalendar;
                                    String date = pendingDate;

                                    // Walk the loaded months from the last one back to find the month holding the pending date
                                    for (int index = calendarView.monthAdapter.monthCount - 1; index >= 0; index--) {
                                        CalendarDayView display = calendarView.monthAdapter.monthViews.get(index);
                                        if (display != null) {
                                            List<CalendarDay> dateList = display.getDateList();
                                            // A month matches when its date list holds a day
                                            // accepted by DateTextFilter for the pending date; the
                                            // search stops at the first, latest, match even if
                                            // selection there does not happen.
                                            if (dateList != null && !dateList.isEmpty() && dateList.stream().filter(new DateTextFilter(date, 1)).findFirst().isPresent()) {
                                                List<CalendarDay> dataList = display.days;
                                                // Selection happens only on a month view with days
                                                // and a choose listener; the old selection is
                                                // cleared first, so a single day stays highlighted.
                                                if ((dataList != null && !dataList.isEmpty()) && display.chooseListener != null) {
                                                    Optional<CalendarDay> findDate = display.days.stream().filter(new DateTextFilter(date, 1)).findFirst();
                                                    if (findDate.isPresent()) {
                                                        CalendarDay date2 = findDate.get();
                                                        int start = display.days.indexOf(date2);
                                                        if (start >= 0) {
                                                            display.clearSelection();
                                                            // The child at the day's index in days is passed as
                                                            // its view, so the order of days and the order of
                                                            // child views must line up.
                                                            display.selectDay(date2, display.getChildAt(start), 0, false);
                                                        }
                                                    }
                                                }
                                                break;
                                            }
                                        }
                                    }

                                    // Cleared even when no loaded month held the date.
                                    pendingDate = "";
                                }

                                return Unit.INSTANCE;
                            }

                        }));
                    }

                }
            }
            final DailyCalendarDialog dailyCalendarDialog = myClass;
            // Sends a chosen calendar day to the parent DailyTaskFragment; nothing happens when
            // the parent is some other type.
            singleDateListener = new DateSelectListener() {
                @Override
                public void onDateSelected(@NotNull CalendarDay calendarDay) {
                    Fragment parentFragment = dailyCalendarDialog.getParentFragment();
                    DailyTaskFragment fragment = (parentFragment instanceof DailyTaskFragment) ? (DailyTaskFragment) parentFragment : null;
                    if (fragment != null) {
                        ArrayList tempAllTasks = fragment.getAllTasks();

                        PaintingTaskBrief task = null;
                        // Takes the first task whose date equals the day's date string and whose
                        // id is non-empty; days without such a task are ignored.
                        for (Object item : tempAllTasks) {
                            PaintingTaskBrief select = (PaintingTaskBrief) item;
                            if (KotlinChecks.areEqual(select.getDate(), calendarDay.getDateString()) && !StringUtils.isNullOrEmpty(select.getId())) {
                                task = select;
                                break;
                            }
                        }

                        if (task != null) {
                            // A finished day opens DailyImageDialog and passes it the first
                            // unfinished task with an id, or null when none is left; the task
                            // picked there comes back through TaskInfoSelectAction.
                            if (task.getExecuteStatus() == ExecuteStatus.Done) {
                                int currentIndex = DailyImageDialog.currentIndex;
                                PaintingTaskBrief latestTaskInfo = null;
                                for (Object item : tempAllTasks) {
                                    PaintingTaskBrief taskx = (PaintingTaskBrief) item;
                                    if (taskx.getExecuteStatus() != ExecuteStatus.Done && !StringUtils.isNullOrEmpty(taskx.getId())) {
                                        latestTaskInfo = taskx;
                                        break;
                                    }
                                }
                                DailyImageDialog imageDialog1 = new DailyImageDialog();
                                Bundle args = new Bundle();
                                args.putSerializable("latestTaskInfo", latestTaskInfo);
                                imageDialog1.setArguments(args);
                                imageDialog1.selectListener = new TaskInfoSelectAction(dailyCalendarDialog, tempAllTasks);
                                FragmentManager childFragmentManager = dailyCalendarDialog.getChildFragmentManager();
                                KotlinChecks.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
                                imageDialog1.show(childFragmentManager, "DailyImageDialog");
                                // Returns so a finished task does not also fire the direct task
                                // click below.
                                return;
                            }
                            // Unfinished tasks set pendingDate before the click, so the calendar
                            // reselects this day on the next achieve-data update.
                            dailyCalendarDialog.pendingDate = task.getDate();
                            Fragment parentFragmentx = dailyCalendarDialog.getParentFragment();
                            DailyTaskFragment taskFragment = (parentFragmentx instanceof DailyTaskFragment) ? (DailyTaskFragment) parentFragmentx : null;
                            if (taskFragment != null) {
                                TaskItemListener listenerx = taskFragment.taskItemListener;
                                if (listenerx != null) {
                                    // The position passed is the task's index in the parent's full
                                    // task list.
                                    listenerx.onTaskClick(tempAllTasks.indexOf(task), task);
                                }
                            }
                        }
                    }
                }
            };



        }

        // Applies a fixed BottomSheetBehavior state to the sheet container; this is skipped when
        // the parent is not a View.
        ViewParent parent = view.getParent();
        View parentView = parent instanceof View ? (View) parent : null;
        if (parentView != null) {
            BottomSheetBehavior.from(parentView).setState(3);
        }


    }

}
