package com.norsalix.art.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A list of pictures. Listener.onTaskClicked(PaintingTaskBrief) and the holder's
 * taskClickListener wait for the PaintingTaskBrief class.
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
        if (getLayoutManager() == null) {
            setLayoutManager(new LinearLayoutManager(context));
        }
    }

    /** Told when a finished picture of the list is tapped. */
    public interface Listener {
        void onDoneTaskClicked();
    }

    /** One picture row. */
    public static class TaskHolder extends ViewHolder {

        public static final int VIEW_FLAG = 0;

        public Listener listener;

        public TaskHolder(View itemView) {
            super(itemView);
        }
    }
}
