/*
 * Keeps a list of words and shows each as a TextView chip, placing the chips in rows that wrap at
 * the available width. applyTexts rebuilds the chips at once, while setQueryList only refills the
 * words and leaves the rebuild to updateView. onMeasure and onLayout walk the chips with the same
 * wrapping rule, so the measured height matches the rows that get placed. One spacing value serves
 * as the gap between chips, the gap between rows and the chips' padding.
 */
package com.norsalix.art.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norsalix.art.model.HotWord;

import java.util.ArrayList;
import java.util.List;

/**
 * A group of word chips (search words) laid out in rows that wrap. A tap on a chip is reported
 * with its position. The words come from a list of texts (applyTexts) or of HotWords (queryList).
 */
public class MultipleTextViewGroup extends ViewGroup {

    public interface OnMultipleTVItemClickListener {
        void onMultipleTVItemClick(View view, int position);
    }

    /**
     * Drives the chips; the position a tap reports is an index into this list, which
     * HotWordClickListener uses to look up queryList.
     */
    private final List<String> texts = new ArrayList<>();
    /**
     * setQueryList keeps the caller's list itself, so later changes to that list show through
     * getQueryList.
     */
    private List<HotWord> queryList = new ArrayList<>();
    private OnMultipleTVItemClickListener itemClickListener;
    private final int gap;

    public MultipleTextViewGroup(Context context) {
        this(context, null);
    }

    public MultipleTextViewGroup(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultipleTextViewGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 8 dp in pixels, rounded; at density 2.5 this is 20 px.
        gap = Math.round(8 * getResources().getDisplayMetrics().density);
    }

    /** Sets the words shown (each item's text) and rebuilds the chips. */
    public static void applyTexts(MultipleTextViewGroup group, List items) {
        group.texts.clear();
        if (items != null) {
            for (Object item : items) {
                // String.valueOf turns a null item into the text "null" rather than failing.
                group.texts.add(String.valueOf(item));
            }
        }
        group.updateView();
    }

    public final List<HotWord> getQueryList() {
        return queryList;
    }

    /** Sets the words shown (each HotWord's word); updateView rebuilds the chips. */
    public final void setQueryList(List<HotWord> list) {
        queryList = list;
        texts.clear();
        // The list must be non-null, since it is iterated without a check.
        for (HotWord hotWord : list) {
            texts.add(hotWord.getWord());
        }
    }

    public final void setOnMultipleTVItemClickListener(OnMultipleTVItemClickListener listener) {
        itemClickListener = listener;
    }

    /** Rebuilds one chip per word. */
    public final void updateView() {
        // Dropping every old chip also drops the click listeners attached to them.
        removeAllViews();
        int padding = gap;
        for (int i = 0; i < texts.size(); i++) {
            // The loop index is copied into a final local, so each chip's listener reports its own
            // position.
            final int position = i;
            TextView chip = new TextView(getContext());
            chip.setText(texts.get(i));
            chip.setGravity(Gravity.CENTER);
            // Horizontal padding is the full gap and vertical padding half of it; at 20 px that is
            // 20 at the sides and 10 above and below.
            chip.setPadding(padding, padding / 2, padding, padding / 2);
            chip.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onMultipleTVItemClick(v, position);
                    }
                }
            });
            addView(chip, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The room for chips inside the horizontal padding.
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        // With an UNSPECIFIED width nothing wraps, and all chips go on one row.
        boolean bounded = MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED;
        int x = 0;
        int y = 0;
        int rowHeight = 0;
        int widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth();
            // The x > 0 test places a chip wider than the row at the start of a row instead of
            // leaving an empty row before it. Example: with room for 300 and a gap of 20, chips
            // 120, 120 and 100 wide give x = 140 and then 280, and 280 + 100 > 300 moves the third
            // chip to a new row.
            if (bounded && x > 0 && x + w > maxWidth) {
                x = 0;
                y += rowHeight + gap;
                rowHeight = 0;
            }
            x += w + gap;
            // x includes a trailing gap after each chip, which is subtracted here, so widest is
            // the right edge of the last chip.
            widest = Math.max(widest, x - gap);
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        // With a bounded spec the group takes the spec's full size; with an unbounded one it takes
        // the row's width plus padding.
        int width = bounded ? MeasureSpec.getSize(widthMeasureSpec) : widest + getPaddingLeft() + getPaddingRight();
        int height = y + rowHeight + getPaddingTop() + getPaddingBottom();
        // resolveSize keeps an EXACTLY height, and caps the computed height for AT_MOST.
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Wraps against the width the group actually got, which a bounded measure pass also used,
        // so the rows agree with the measured height.
        int maxWidth = r - l - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int y = 0;
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (x > 0 && x + w > maxWidth) {
                x = 0;
                y += rowHeight + gap;
                rowHeight = 0;
            }
            int left = getPaddingLeft() + x;
            int top = getPaddingTop() + y;
            child.layout(left, top, left + w, top + h);
            x += w + gap;
            rowHeight = Math.max(rowHeight, h);
        }
    }
}
