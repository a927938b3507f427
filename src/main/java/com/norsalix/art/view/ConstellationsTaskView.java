package com.norsalix.art.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.ixvonix.lib.TaskViewImageListener;
import com.norsalix.art.model.PaintingTaskBrief;
import android.widget.ProgressBar;

/**
 * A constellation event picture card: a spinner shows until its picture loads, locked cards show a
 * lock over a dimmed picture.
 * setTask shows the task's picture; getTaskBrief answers the task shown (null before).
 */
public class ConstellationsTaskView extends FrameLayout {

    public final ImageView imageView;
    private PaintingTaskBrief taskBrief;
    public final View loadingView;
    public final ImageView lockView;
    private boolean locked;

    public ConstellationsTaskView(Context context) {
        this(context, null);
    }

    public ConstellationsTaskView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ConstellationsTaskView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        ProgressBar spinner = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        spinner.setIndeterminate(true);
        loadingView = spinner;
        addView(loadingView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        lockView = new ImageView(context);
        lockView.setImageResource(android.R.drawable.ic_lock_lock);
        lockView.setVisibility(View.GONE);
        addView(lockView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public final boolean getLocked() {
        return locked;
    }

    /** A locked card dims its picture and shows the lock. */
    public final void setLock(boolean lock) {
        locked = lock;
        imageView.setAlpha(lock ? 0.5F : 1.0F);
        lockView.setVisibility(lock ? View.VISIBLE : View.GONE);
    }

    @Nullable
    public final PaintingTaskBrief getTaskBrief() {
        return taskBrief;
    }

    public final void setTask(PaintingTaskBrief task) {
        taskBrief = task;
        Glide.with(imageView).load(task.getPreview(false, false)).listener(new TaskViewImageListener(this)).into(imageView);
    }
}
