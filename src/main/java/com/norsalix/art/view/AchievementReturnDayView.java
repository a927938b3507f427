package com.norsalix.art.view;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * The "come back tomorrow" achievement card on the library screen. It shows until its reward has
 * been claimed; a tap claims it, remembers that, and tells the listener.
 */
public class AchievementReturnDayView extends FrameLayout {

    public static final int DEFAULT_VALUE = 0;
    public static final String PREFS_NAME = "achievement_return_day";
    public static final String KEY_CLAIMED = "claimed";

    public interface Listener {
        default void onClaimed() {
        }
    }

    private Listener listener;

    public AchievementReturnDayView(Context context) {
        this(context, null);
    }

    public AchievementReturnDayView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AchievementReturnDayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                claim();
            }
        });
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /** True while the return-day reward has not been claimed yet. */
    public static boolean shouldShow(Context context) {
        return !prefs(context).getBoolean(KEY_CLAIMED, false);
    }

    public final void setListener(Listener listener) {
        this.listener = listener;
    }

    private void claim() {
        prefs(getContext()).edit().putBoolean(KEY_CLAIMED, true).apply();
        setVisibility(GONE);
        if (listener != null) {
            listener.onClaimed();
        }
    }
}
