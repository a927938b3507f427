package com.norsalix.art.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * A badge event picture card. The picture loads over a grey placeholder, which hides once it is in.
 * The task members (setTask, getTaskBrief ) wait for the PaintingTaskBrief
 * class.
 */
public class BadgeEventTaskView extends FrameLayout {

    public final ImageView imageView;
    public final View placeholderView;

    public BadgeEventTaskView(Context context) {
        this(context, null);
    }

    public BadgeEventTaskView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BadgeEventTaskView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        placeholderView = new View(context);
        placeholderView.setBackgroundColor(Color.LTGRAY);
        addView(placeholderView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }
}
