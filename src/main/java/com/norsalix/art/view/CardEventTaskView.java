package com.norsalix.art.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.norsalix.art.model.CardEventInfo;
import com.norsalix.art.model.PaintingTaskBrief;

/**
 * A card event picture card: locked cards show a lock over a dimmed picture, and the card of the
 * current event task is outlined.
 * setTask shows the task's picture; getTaskBrief answers the task shown (null before).
 */
public class CardEventTaskView extends FrameLayout {

    public final ImageView imageView;
    private PaintingTaskBrief taskBrief;
    public final ImageView lockView;
    private boolean locked;
    private final GradientDrawable highlightFrame;

    public CardEventTaskView(Context context) {
        this(context, null);
    }

    public CardEventTaskView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CardEventTaskView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        lockView = new ImageView(context);
        lockView.setImageResource(android.R.drawable.ic_lock_lock);
        lockView.setVisibility(View.GONE);
        addView(lockView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        highlightFrame = new GradientDrawable();
        highlightFrame.setColor(Color.TRANSPARENT);
        highlightFrame.setStroke(Math.round(3 * getResources().getDisplayMetrics().density), Color.rgb(0xFF, 0xB3, 0x00));
    }

    public final boolean getLocked() {
        return locked;
    }

    /** A locked card dims its picture and shows the lock. */
    public final void setLock(boolean lock) {
        locked = lock;
        imageView.setAlpha(lock ? 0.5F : 1.0F);
        lockView.setVisibility(lock ? View.VISIBLE : View.GONE);
    }

    /** Outlines the card in amber while it is highlighted. */
    public final void setHighlight(boolean highlight) {
        setForeground(highlight ? highlightFrame : null);
    }

    /** The card event the card belongs to. */
    @Nullable
    private CardEventInfo cardEvent;

    public final void setCardEvent(@Nullable CardEventInfo cardEvent) {
        this.cardEvent = cardEvent;
    }

    @Nullable
    public final CardEventInfo getCardEvent() {
        return cardEvent;
    }

    @Nullable
    public final PaintingTaskBrief getTaskBrief() {
        return taskBrief;
    }

    public final void setTask(PaintingTaskBrief task) {
        taskBrief = task;
        Glide.with(imageView).load(task.getPreview(false, false)).into(imageView);
    }
}
