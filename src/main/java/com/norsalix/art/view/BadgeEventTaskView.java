package com.norsalix.art.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.ixvonix.lib.BadgeImageLoadListener;
import com.norsalix.art.model.PaintingTaskBrief;

/**
 * A badge event picture card. The picture loads over a grey placeholder, which hides once it is in.
 * setTask shows the task's picture; getTaskBrief answers the task shown (null before).
 */
public class BadgeEventTaskView extends FrameLayout {

    public final ImageView imageView;
    private PaintingTaskBrief taskBrief;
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

    @Nullable
    public final PaintingTaskBrief getTaskBrief() {
        return taskBrief;
    }

    public final void setTask(PaintingTaskBrief task) {
        taskBrief = task;
        Glide.with(imageView).load(task.getPreview(false, false)).listener(new BadgeImageLoadListener(this)).into(imageView);
    }
}
