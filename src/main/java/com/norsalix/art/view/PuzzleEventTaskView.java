/*
 * Frame layout card for a puzzle event task. It holds a single centre-cropped picture. setTask
 * records the task and loads its preview into the picture through Glide. setPuzzleEvent only
 * stores the event reference, independent of the task.
 */
package com.norsalix.art.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.model.PuzzleEventInfo;

/**
 * A puzzle event picture card.
 * setTask shows the task's picture; getTaskBrief answers the task shown (null before);
 * setPuzzleEvent holds the event the card belongs to.
 */
public class PuzzleEventTaskView extends FrameLayout {

    /**
     * Fills the whole card and is its only child.
     */
    public final ImageView imageView;
    private PaintingTaskBrief taskBrief;
    private PuzzleEventInfo puzzleEvent;

    public PuzzleEventTaskView(Context context) {
        this(context, null);
    }

    public PuzzleEventTaskView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PuzzleEventTaskView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @Nullable
    public final PaintingTaskBrief getTaskBrief() {
        return taskBrief;
    }

    /**
     * The task must be non-null, since its preview is read at once. A later call replaces both the
     * stored task and the picture's load.
     */
    public final void setTask(PaintingTaskBrief task) {
        taskBrief = task;
        Glide.with(imageView).load(task.getPreview(false, false)).into(imageView);
    }

    /**
     * Null is accepted and clears the stored event.
     */
    public final void setPuzzleEvent(@Nullable PuzzleEventInfo puzzleEvent) {
        this.puzzleEvent = puzzleEvent;
    }
}
