/*
 * A base holder loads the preview with Glide and wires the item tap through ClickActionListener.
 * The grid and list subclasses differ only in the click kind they pass on: 15 for grid, 16 for
 * list. bind must run on every rebind, so that a recycled view shows, and responds with, the brief
 * now bound.
 */
package com.ixvonix.lib;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.color.by.numbers.coloring.events.R;
import com.norsalix.art.model.PaintingTaskBrief;

import org.jetbrains.annotations.Nullable;

/** The holders of a picture in a grid or in a list; a tap hands the picture to the listener. */
public final class TaskViewHolders {
    private TaskViewHolders() {
    }

    public abstract static class BaseTaskViewHolder extends RecyclerView.ViewHolder {

        /** Told when the picture is tapped. */
        public interface OnTaskClickListener {
            void onTaskClick(PaintingTaskBrief taskBrief);
        }

        @Nullable
        public OnTaskClickListener taskClickListener;
        @Nullable
        public final ImageView ivPreview;
        /** The ClickActionListener kind of this holder's tap. */
        private final int clickKind;

        BaseTaskViewHolder(View itemView, @Nullable OnTaskClickListener listener, int clickKind) {
            super(itemView);
            this.taskClickListener = listener;
            this.clickKind = clickKind;
            // Null when the item layout has no iv_preview; bind then only wires the tap.
            this.ivPreview = itemView.findViewById(R.id.iv_preview);
        }

        /** Shows the picture's preview and hands a tap on the item to the listener. */
        public final void bind(PaintingTaskBrief taskBrief) {
            if (ivPreview != null) {
                // Glide cancels the earlier load into this view, so a quickly recycled holder does
                // not show the old picture.
                Glide.with(ivPreview).load(taskBrief.getPreview(false, false)).into(ivPreview);
            }
            // Replaces the listener set by the previous bind.
            itemView.setOnClickListener(new ClickActionListener(clickKind, this, taskBrief));
        }
    }

    public static final class GridTaskViewHolder extends BaseTaskViewHolder {
        public static final int INIT_TRIGGER = 0;

        public GridTaskViewHolder(View itemView, @Nullable OnTaskClickListener listener) {
            super(itemView, listener, 15);
        }
    }

    public static final class ListTaskViewHolder extends BaseTaskViewHolder {
        public static final int INIT_TRIGGER = 0;

        public ListTaskViewHolder(View itemView, @Nullable OnTaskClickListener listener) {
            super(itemView, listener, 16);
        }
    }
}
