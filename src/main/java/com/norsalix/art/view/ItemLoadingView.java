/*
 * A FrameLayout that builds a small, indeterminate spinner in code and centres it; all three
 * constructors chain to the one that adds it.
 */
package com.norsalix.art.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * Small spinner shown over a list item while its picture loads; the item hides it when the
 * picture is in.
 */
public class ItemLoadingView extends FrameLayout {

    public ItemLoadingView(Context context) {
        this(context, null);
    }

    public ItemLoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Passing the platform's small progress bar style attribute as the third argument gives
        // the small spinner size; being indeterminate, it spins without any progress value.
        ProgressBar spinner = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        spinner.setIndeterminate(true);
        addView(spinner, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }
}
