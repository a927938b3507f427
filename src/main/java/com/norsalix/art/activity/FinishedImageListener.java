/*
 * Receives Glide's result for the finished image in the painting screen's save view. On success
 * and on failure alike it schedules the screen's finish step (SwitchRunnable2 kind 10) 500 ms
 * later on the screen's handler, so a broken image never blocks the finish.
 */
package com.norsalix.art.activity;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.ixvonix.lib.SwitchRunnable2;
import com.norsalix.art.model.PaintingTask;

/**
 * Told when the finished picture has loaded into the painting screen's save view (or could not
 * load): 500 ms later the screen finishes the picture. The image itself is set by Glide.
 */
public final class FinishedImageListener implements RequestListener<Drawable> {
    public final PaintingTaskActivity activity;
    public final PaintingTask task;
    public final String taskId;

    public FinishedImageListener(PaintingTaskActivity activity, PaintingTask task, String taskId) {
        this.activity = activity;
        this.task = task;
        this.taskId = taskId;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, @Nullable Object model, @NonNull Target<Drawable> target,
            boolean isFirstResource) {
        finishLater();
        // Returning false lets Glide go on to its own failure handling on the target, such as an
        // error drawable.
        return false;
    }

    @Override
    public boolean onResourceReady(@NonNull Drawable resource, @NonNull Object model, Target<Drawable> target,
            @NonNull DataSource dataSource, boolean isFirstResource) {
        finishLater();
        // Returning false lets Glide set the drawable on the target itself.
        return false;
    }

    private void finishLater() {
        // Posted on the activity's main-thread handler, which the activity's onDestroy empties, so
        // a closed screen drops the step.
        activity.handler.postDelayed(new SwitchRunnable2(10, activity, task, taskId), 500L);
    }
}
