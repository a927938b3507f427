/*
 * Three RecyclerView holders share one base that finds iv_preview in the item view and binds a
 * picture brief. Each subclass only picks the ClickHandler kind for its tap: 20 for the card, 21
 * for the banner and 22 for the tile. bind attaches a new ClickHandler built from that kind, the
 * holder and the brief.
 */
package com.ixvonix.lib;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.color.by.numbers.coloring.events.R;
import com.norsalix.art.model.PaintingTaskBrief;

import org.jetbrains.annotations.Nullable;

/** The holders of a picture shown as a card, a banner or a tile; a tap hands the picture to the listener. */
public final class TaskCardViews {
    private TaskCardViews() {
    }

    public abstract static class BaseTaskHolder extends RecyclerView.ViewHolder {

        /** Told when the picture is tapped. */
        public interface Listener {
            void onTaskClicked(PaintingTaskBrief taskBrief);
        }

        @Nullable
        public Listener listener;
        /**
         * Null when the item layout has no iv_preview; such items still get the tap listener.
         */
        @Nullable
        public final ImageView ivPreview;
        /** The ClickHandler kind of this holder's tap. */
        private final int clickKind;

        BaseTaskHolder(View itemView, @Nullable Listener listener, int clickKind) {
            super(itemView);
            this.listener = listener;
            this.clickKind = clickKind;
            this.ivPreview = itemView.findViewById(R.id.iv_preview);
        }

        /** Shows the picture's preview and hands a tap on the item to the listener. */
        public final void bind(PaintingTaskBrief taskBrief) {
            if (ivPreview != null) {
                // Glide.with(view) ties the load to the view's lifecycle, and into replaces any
                // load still pending for the same view.
                Glide.with(ivPreview).load(taskBrief.getPreview(false, false)).into(ivPreview);
            }
            // A new handler is set on every bind, replacing the previous brief's, so a recycled
            // row reports the brief it now shows.
            itemView.setOnClickListener(new ClickHandler(clickKind, this, taskBrief));
        }
    }

    public static final class TaskCardHolder extends BaseTaskHolder {
        /**
         * VIEW_FLAG is 0 in all three holders, so it does not tell them apart.
         */
        public static final int VIEW_FLAG = 0;

        public TaskCardHolder(View itemView, @Nullable Listener listener) {
            super(itemView, listener, 20);
        }
    }

    public static final class TaskBannerHolder extends BaseTaskHolder {
        public static final int VIEW_FLAG = 0;

        public TaskBannerHolder(View itemView, @Nullable Listener listener) {
            super(itemView, listener, 21);
        }
    }

    public static final class TaskTileHolder extends BaseTaskHolder {
        public static final int VIEW_FLAG = 0;

        public TaskTileHolder(View itemView, @Nullable Listener listener) {
            super(itemView, listener, 22);
        }
    }
}
