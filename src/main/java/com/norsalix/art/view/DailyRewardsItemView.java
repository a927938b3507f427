package com.norsalix.art.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.lifecycle.Observer;

import java.lang.ref.WeakReference;

import kotlin.jvm.functions.Function1;

/**
 * One reward of the daily rewards dialog, with the picture shown once it is finished (held
 * weakly, so a finished picture can be dropped under memory pressure).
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

    /** Hands each reward-data value to its callback. */
    public static final class DataObserver implements Observer<String> {
        private final Function1<String, ?> callback;

        public DataObserver(Function1<String, ?> callback) {
            this.callback = callback;
        }

        @Override
        public void onChanged(String value) {
            callback.invoke(value);
        }
    }
}
