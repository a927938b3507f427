package com.norsalix.art.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.lang.ref.WeakReference;

/**
 * One reward of the daily rewards dialog, with the picture shown once it is finished (held
 * weakly, so a finished picture can be dropped under memory pressure). Its reward-data observer
 * (DataObserver) waits for the DailyRewardCallback class.
 */
public class DailyRewardsItemView extends FrameLayout {

    public static final int STATE = 0;
    public static final int ITEM_TYPE = 0;

    public final ImageView finishedImageView;
    public WeakReference<Bitmap> finishedBitmapRef;

    public DailyRewardsItemView(Context context) {
        this(context, null);
    }

    public DailyRewardsItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DailyRewardsItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        finishedImageView = new ImageView(context);
        finishedImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(finishedImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }
}
