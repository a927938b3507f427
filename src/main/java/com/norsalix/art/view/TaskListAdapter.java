/*
 * An adapter that keeps its own copy of the picture list and builds each cell in code: a preview
 * image under a loading view, both in a FrameLayout. Binding doesn't load the image itself. It
 * posts a DispatchRunnable holding the holder and the item to the preview view, so that work runs
 * later on the main thread, once the view is attached. setItems replaces the whole list and
 * rebinds every cell.
 */
package com.norsalix.art.view;

import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvonix.lib.DispatchRunnable;
import com.norsalix.art.model.PaintingTaskBrief;

import java.util.ArrayList;
import java.util.List;

/**
 * A plain grid of picture previews. Each cell shows its loading view until the preview has loaded
 * (the load is posted to the cell, DispatchRunnable kind 19).
 */
public class TaskListAdapter extends RecyclerView.Adapter<TaskListAdapter.TaskViewHolder> {

    /** A cell's pending action, run when the cell is tapped. */
    public interface Task {
        void run();
    }

    public static final class Settings {
        public static final int DEFAULT_DELAY = 0;
    }
    public static final int initMarker = 0;

    /**
     * A private copy, so later changes to the list handed to setItems never reach the adapter.
     */
    private final List<PaintingTaskBrief> items = new ArrayList<>();

    public void setItems(List<PaintingTaskBrief> tasks) {
        // A null list empties the grid. notifyDataSetChanged rebinds every cell because no finer
        // change is worked out.
        items.clear();
        if (tasks != null) {
            items.addAll(tasks);
        }
        notifyDataSetChanged();
    }

    @Override
    public TaskViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        FrameLayout cell = new FrameLayout(parent.getContext());
        cell.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        AppCompatImageView preview = new AppCompatImageView(parent.getContext());
        preview.setAdjustViewBounds(true);
        preview.setScaleType(ImageView.ScaleType.CENTER_CROP);
        cell.addView(preview, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Added after the preview so the frame draws it on top, and MATCH_PARENT both ways so it
        // covers the whole cell while the preview loads.
        ItemLoadingView loading = new ItemLoadingView(parent.getContext());
        cell.addView(loading, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new TaskViewHolder(cell, preview, loading);
    }

    @Override
    public void onBindViewHolder(TaskViewHolder holder, int position) {
        PaintingTaskBrief item = items.get(position);
        // The holder and the item travel together in the runnable, so the posted work has both the
        // views to fill and the picture to show.
        holder.ivPreview.post(new DispatchRunnable(19, holder, item));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class TaskViewHolder extends RecyclerView.ViewHolder {
        public final AppCompatImageView ivPreview;
        public final ItemLoadingView loadingView;

        public TaskViewHolder(FrameLayout itemView, AppCompatImageView ivPreview, ItemLoadingView loadingView) {
            super(itemView);
            this.ivPreview = ivPreview;
            this.loadingView = loadingView;
        }
    }
}
