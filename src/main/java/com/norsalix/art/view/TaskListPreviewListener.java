/*
 * Holds one grid cell's holder and treats both outcomes of a Glide load the same way, so a failed
 * preview never leaves the cell stuck behind its loading view.
 */
package com.norsalix.art.view;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/** The preview of a {@link TaskListAdapter} cell: hides the cell's loading view when the load ends. */
public final class TaskListPreviewListener implements RequestListener<Drawable> {
    private final TaskListAdapter.TaskViewHolder holder;

    public TaskListPreviewListener(TaskListAdapter.TaskViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        hideLoading();
        // Returning false lets Glide carry on and pass the failure to the target as usual, so any
        // error drawable still shows.
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        hideLoading();
        // false again, so the target still receives the drawable; this listener only watches.
        return false;
    }

    private void hideLoading() {
        // Guards against a holder built without a loading view.
        if (holder.loadingView != null) {
            holder.loadingView.setVisibility(android.view.View.GONE);
        }
    }
}
