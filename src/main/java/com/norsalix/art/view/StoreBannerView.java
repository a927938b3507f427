/*
 * A FrameLayout that rebuilds all of its content on every setTaskList call: one horizontal row
 * with an ImageView per task, each filled by Glide with that task's finished preview.
 */
package com.norsalix.art.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.lifecycle.LifecycleObserver;

import com.bumptech.glide.Glide;
import com.norsalix.art.model.PaintingTaskBrief;

import java.util.List;

/**
 * The picture banner at the top of the Halloween store. It follows the screen's lifecycle (the
 * screen registers it as an observer). It shows the finished previews of the tasks it is given.
 */
public class StoreBannerView extends FrameLayout implements LifecycleObserver {

    public StoreBannerView(Context context) {
        super(context);
    }

    public StoreBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StoreBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Shows the finished preview of each task, in a row. */
    public void setTaskList(List<PaintingTaskBrief> tasks) {
        // Clears the previous row so repeated calls replace the banner instead of stacking rows.
        removeAllViews();
        LinearLayout row = new LinearLayout(getContext());
        for (PaintingTaskBrief task : tasks) {
            ImageView preview = new ImageView(getContext());
            // Width 0 with weight 1 splits the row evenly: four tasks get a quarter of the width
            // each. An empty list leaves an empty row.
            row.addView(preview, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
            // Glide.with(preview) scopes each request to the screen that holds that image view.
            Glide.with(preview).load(task.getPreviewFinish()).into(preview);
        }
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }
}
