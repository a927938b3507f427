package com.norsalix.art.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.ixvonix.lib.ConstellationType;
import com.norsalix.art.model.PaintingTaskBrief;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The reward shown when a constellation is won: a cover that flips open into a card holding the
 * won picture, a title and a hint. The fragment animates the parts; {@link #onFinished} runs when
 * the player chooses to colour the picture.
 */
public class ConstellationsRewardTaskAnimationView extends FrameLayout {

    public static final int initMarker = 0;
    public static final int DEFAULT_DURATION = 500;

    public final ImageView coverView;
    public final LinearLayout cardView;
    public final ImageView imageView;
    public final TextView titleView;
    public final TextView hintView;
    /** The dimmed backdrop and the glow over the cover, shown while the reward plays. */
    public final View backgroundView;
    public final View overlayView;
    public Function0<Unit> onFinished;
    public PaintingTaskBrief taskBrief;

    public ConstellationsRewardTaskAnimationView(Context context) {
        this(context, null);
    }

    public ConstellationsRewardTaskAnimationView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ConstellationsRewardTaskAnimationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setClickable(true);
        backgroundView = new View(context);
        backgroundView.setBackgroundColor(Color.argb(0x99, 0, 0, 0));
        addView(backgroundView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        cardView = new LinearLayout(context);
        cardView.setOrientation(LinearLayout.VERTICAL);
        cardView.setGravity(Gravity.CENTER_HORIZONTAL);
        cardView.setBackgroundColor(Color.WHITE);
        titleView = new TextView(context);
        titleView.setTextColor(Color.BLACK);
        titleView.setGravity(Gravity.CENTER);
        cardView.addView(titleView);
        int size = Math.round(240 * getResources().getDisplayMetrics().density);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        cardView.addView(imageView, new LinearLayout.LayoutParams(size, size * 16 / 9));
        hintView = new TextView(context);
        hintView.setTextColor(Color.DKGRAY);
        hintView.setGravity(Gravity.CENTER);
        cardView.addView(hintView);
        addView(cardView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        coverView = new ImageView(context);
        coverView.setBackgroundColor(Color.rgb(0x3F, 0x2A, 0x8C));
        addView(coverView, new LayoutParams(size, size, Gravity.CENTER));

        overlayView = new View(context);
        overlayView.setBackgroundColor(Color.argb(0x40, 0xFF, 0xFF, 0xFF));
        addView(overlayView, new LayoutParams(size, size, Gravity.CENTER));

        cardView.setOnClickListener(v -> {
            if (onFinished != null) {
                onFinished.invoke();
            }
        });
    }

    /** The constellation won: its name is the card's title. */
    public final void setConstellation(ConstellationType constellation) {
        titleView.setText(constellation.getTitle());
    }

    /** The picture won: shown on the card, and coloured when the card is tapped. */
    public final void setTask(PaintingTaskBrief task) {
        taskBrief = task;
        Glide.with(imageView).load(task.getPreview(false, false)).into(imageView);
    }

    @Nullable
    public final PaintingTaskBrief getTaskBrief() {
        return taskBrief;
    }

    /** Sets what runs when the player picks the won picture to colour. */
    public final void setListener(Function0<Unit> listener) {
        onFinished = listener;
    }
}
