package com.norsalix.art.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The reward shown when a constellation is won: a cover that flips open into a card holding the
 * won picture, a title and a hint. The fragment animates the parts; {@link #onFinished} runs when
 * the player chooses to colour the picture.
 * <p>
 * The task members (setTask, getTaskBrief, the brief fields) and setConstellation wait for the
 * PaintingTaskBrief and ConstellationType classes.
 */
public class ConstellationsRewardTaskAnimationView extends FrameLayout {

    public static final int initMarker = 0;
    public static final int DEFAULT_DURATION = 500;

    public final ImageView coverView;
    public final LinearLayout cardView;
    public final ImageView imageView;
    public final TextView titleView;
    public final TextView hintView;
    public Function0<Unit> onFinished;

    public ConstellationsRewardTaskAnimationView(Context context) {
        this(context, null);
    }

    public ConstellationsRewardTaskAnimationView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ConstellationsRewardTaskAnimationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.argb(0x99, 0, 0, 0));
        setClickable(true);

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
    }

    /** Sets what runs when the player picks the won picture to colour. */
    public final void setListener(Function0<Unit> listener) {
        onFinished = listener;
    }
}
