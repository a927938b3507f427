// Stand-in for the paintColor calendar view library: a pager of month pages between a start and
// an end month, with single-day selection.
package com.paintColor.calendarview.weiget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

public class CalendarView extends ViewPager {
    /** Told of the month shown after each page change, as {year, month counted from 1}. */
    public interface OnPagerChangeListener {
        void onPagerChanged(int[] date);
    }

    /** Told of each day cell once it is made, to dress it for its day. */
    public interface OnItemViewLoadListener {
        void onItemViewLoad(View cell, CalendarDay day);
    }

    public static class Config {
        /** First month, {year, month}. */
        public int[] startDate;
        /** The day selected at the start, {year, month, day}; null for none. */
        public int[] singleDate;
        /** When set, clicks no longer move the selection. */
        public boolean lockSelection;
        /** 1 keeps the selection on clicks within the shown month. */
        public int selectMode;
        /** A click on a day of the month before or after also selects that day. */
        public boolean selectOtherMonthDay = true;
    }

    /** The month pages; a page is made when the pager first needs it. */
    public class MonthAdapter extends PagerAdapter {
        public int monthCount;
        public final SparseArray<CalendarDayView> monthViews = new SparseArray<>();

        @Override
        public int getCount() {
            return monthCount;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            CalendarDayView page = monthViews.get(position);
            if (page == null) {
                page = new CalendarDayView(getContext(), CalendarView.this, position);
                monthViews.put(position, page);
            }
            if (page.getParent() == null) {
                container.addView(page);
            }
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }

    public int[] startDate;
    public int[] endDate;
    /** The month shown first, {year, month}. */
    public int[] initDate;
    public final Config config = new Config();
    /** {page, day} of the selected day; day 0 means none. */
    public final int[] lastClick = new int[2];
    public int currentPosition;
    public int pageCount;
    public SingleChooseListener singleChooseListener;
    public OnItemViewLoadListener itemViewLoadListener;
    public List<Integer> dateBackgrounds;
    public final MonthAdapter monthAdapter = new MonthAdapter();
    private OnPagerChangeListener pagerChangeListener;
    private boolean ready;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
                if (pagerChangeListener != null) {
                    pagerChangeListener.onPagerChanged(monthAt(position));
                }
            }
        });
    }

    public void setOnPagerChangeListener(OnPagerChangeListener listener) {
        this.pagerChangeListener = listener;
    }

    public void setOnSingleChooseListener(SingleChooseListener listener) {
        this.singleChooseListener = listener;
        for (int i = 0; i < monthAdapter.monthViews.size(); i++) {
            monthAdapter.monthViews.valueAt(i).chooseListener = listener;
        }
    }

    public void setItemViewLoadListener(OnItemViewLoadListener listener) {
        this.itemViewLoadListener = listener;
    }

    /** Day backgrounds in order: a day not finished, a finished day, a day to come. */
    public void setDateBackgrounds(List<Integer> backgrounds) {
        this.dateBackgrounds = backgrounds;
    }

    /** True when date ({year, month[, day]}) lies between the start and end dates. */
    public boolean isInRange(int[] date) {
        int[] start = startDate != null ? startDate : config.startDate;
        if (start != null && CalendarUtils.compare(date, start) < 0) {
            return false;
        }
        return endDate == null || CalendarUtils.compare(date, endDate) <= 0;
    }

    /** The selected day, {year, month, day}, or null when none is selected. */
    public int[] getSingleDate() {
        if (lastClick[1] == 0) {
            return config.singleDate;
        }
        int[] ym = monthAt(lastClick[0]);
        return new int[]{ym[0], ym[1], lastClick[1]};
    }

    public void setLastClickDay(int day) {
        lastClick[0] = currentPosition;
        lastClick[1] = day;
    }

    /** Makes the page at position again, with the current selection. */
    public void refreshMonth(int position) {
        ensureReady();
        CalendarDayView page = monthAdapter.monthViews.get(position);
        if (page != null) {
            page.build();
        }
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        ensureReady();
        currentPosition = item;
        super.setCurrentItem(item, smoothScroll);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        ensureReady();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Without a fixed height the pager takes the height of its tallest page.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            int height = 0;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                height = Math.max(height, child.getMeasuredHeight());
            }
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /** {year, month} of the page at position, counted from the start month. */
    int[] monthAt(int position) {
        int[] start = startOrToday();
        int index = start[0] * 12 + (start[1] - 1) + position;
        return new int[]{index / 12, index % 12 + 1};
    }

    private int[] startOrToday() {
        if (startDate != null) {
            return startDate;
        }
        return initDate != null ? initDate : CalendarUtils.today();
    }

    private int pageOf(int[] date) {
        int[] start = startOrToday();
        return (date[0] - start[0]) * 12 + date[1] - start[1];
    }

    /** Sets up the pages from the dates given, once, before the first page is shown. */
    private void ensureReady() {
        if (ready) {
            return;
        }
        ready = true;
        int[] end = endDate != null ? endDate : CalendarUtils.today();
        pageCount = Math.max(1, pageOf(end) + 1);
        monthAdapter.monthCount = pageCount;
        if (lastClick[1] == 0 && config.singleDate != null) {
            lastClick[0] = pageOf(config.singleDate);
            lastClick[1] = config.singleDate[2];
        }
        setAdapter(monthAdapter);
        int first = initDate != null ? pageOf(initDate) : pageCount - 1;
        currentPosition = Math.max(0, Math.min(pageCount - 1, first));
        super.setCurrentItem(currentPosition, false);
    }
}
