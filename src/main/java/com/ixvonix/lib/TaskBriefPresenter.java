/*
 * Groups the listener holders of a picture list: Callbacks carries an optional action-button
 * listener, and TaskViewHolder gives each row an optional task-click listener. Both listeners are
 * public fields that whoever creates the objects sets, and both may stay null. The two concrete
 * holders add nothing but their defaultValue constants, 0 and 1, which are all that tells them
 * apart.
 */
package com.ixvonix.lib;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.norsalix.art.model.PaintingTaskBrief;

/**
 * The rows that show a picture brief: the primary (large) and secondary (small) task rows, and the
 * callbacks of the list's action button.
 */
public final class TaskBriefPresenter {

    private TaskBriefPresenter() {
    }

    /** The list's action button. */
    public static class Callbacks {

        /** Told when the action button is tapped. */
        public interface Listener {
            void onActionClicked();
        }

        @Nullable
        public Listener listener;
    }

    /** A row showing one picture brief. */
    public abstract static class TaskViewHolder extends RecyclerView.ViewHolder {

        /** Told when the row's picture is tapped. */
        public interface Listener {
            void onTaskClick(@NonNull PaintingTaskBrief task);
        }

        @Nullable
        public Listener listener;

        /**
         * Protected on an abstract class, so rows are built through one of the two concrete
         * holders.
         */
        protected TaskViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    public static class PrimaryTaskViewHolder extends TaskViewHolder {

        public static final int defaultValue = 0;

        public PrimaryTaskViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    public static class SecondaryTaskViewHolder extends TaskViewHolder {

        public static final int defaultValue = 1;

        public SecondaryTaskViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
