/*
 * A RecyclerView that falls back to a vertical list and declares the two listener contracts and
 * the row holder for its pictures. The holder only carries the listeners, and whoever binds it
 * fills them in.
 */
package com.norsalix.art.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norsalix.art.model.PaintingTaskBrief;

/**
 * A list of pictures.
 */
public class TaskListView extends RecyclerView {

    public TaskListView(Context context) {
        this(context, null);
    }

    public TaskListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TaskListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Any layoutManager named in the layout is already in place here, so the vertical default
        // applies only when none was given.
        if (getLayoutManager() == null) {
            setLayoutManager(new LinearLayoutManager(context));
        }
    }

    /** Told when a finished picture of the list is tapped. */
    public interface Listener {
        void onDoneTaskClicked();

        void onTaskClicked(PaintingTaskBrief task);
    }

    /** Told when a picture row is tapped. */
    public interface TaskClickListener {
        void onTaskClick(PaintingTaskBrief task);
    }

    /** One picture row. */
    public static class TaskHolder extends ViewHolder {

        public static final int VIEW_FLAG = 0;

        /**
         * The two listener slots are separate, and either may be null; nothing in this class sets
         * them.
         */
        public Listener listener;

        public TaskClickListener taskClickListener;

        public TaskHolder(View itemView) {
            super(itemView);
        }
    }
}
