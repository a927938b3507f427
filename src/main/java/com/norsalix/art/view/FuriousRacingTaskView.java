package com.norsalix.art.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * A Furious Racing event picture card.
 * The task members (setTask, getTaskBrief ) wait for the PaintingTaskBrief
 * class.
 */
public class FuriousRacingTaskView extends FrameLayout {

    public final ImageView imageView;

    public FuriousRacingTaskView(Context context) {
        this(context, null);
    }

    public FuriousRacingTaskView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FuriousRacingTaskView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }
}
