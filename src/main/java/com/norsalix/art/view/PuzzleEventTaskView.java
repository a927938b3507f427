package com.norsalix.art.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * A puzzle event picture card.
 * The task members (setTask, getTaskBrief, setPuzzleEvent) wait for the PaintingTaskBrief and
 * PuzzleEventInfo classes.
 */
public class PuzzleEventTaskView extends FrameLayout {

    public final ImageView imageView;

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
}
