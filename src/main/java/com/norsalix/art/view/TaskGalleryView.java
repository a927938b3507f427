/*
 * A RecyclerView that falls back to a vertical list and declares the click contract and the holder
 * type for its pictures. The holder has only a public listener slot, so whatever binds it must
 * supply the listener.
 */
package com.norsalix.art.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A gallery of pictures. The holder's taskClickListener (OnTaskClickListener) waits for the
 * PaintingTaskBrief class.
 */
public class TaskGalleryView extends RecyclerView {

    public TaskGalleryView(Context context) {
        this(context, null);
    }

    public TaskGalleryView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TaskGalleryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // RecyclerView's constructor has already applied any layoutManager named in the layout, so
        // the vertical LinearLayoutManager is set only when none was given and an XML choice wins.
        if (getLayoutManager() == null) {
            setLayoutManager(new LinearLayoutManager(context));
        }
    }

    /** Told when a picture of the gallery is tapped. */
    public interface OnTaskClickListener {
        void onTaskClick(com.norsalix.art.model.PaintingTaskBrief taskBrief);
    }

    /** One picture of the gallery. */
    public static class TaskItemHolder extends ViewHolder {

        public static final int INIT_TRIGGER = 0;

        /**
         * This class never sets it; it stays null until the code binding the holder assigns one.
         */
        public OnTaskClickListener taskClickListener;

        public TaskItemHolder(View itemView) {
            super(itemView);
        }
    }
}
