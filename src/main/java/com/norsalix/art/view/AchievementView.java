package com.norsalix.art.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.ixvonix.lib.ClickActionListener;
import com.norsalix.art.model.Achievement;

/** One achievement badge; a tap hands its achievement to the click listener. */
public class AchievementView extends FrameLayout {

    /** Told which achievement was tapped. */
    public interface OnAchievementClickListener {
        void onAchievementClick(Achievement achievement);
    }

    public OnAchievementClickListener achievementClickListener;

    public AchievementView(Context context) {
        super(context);
    }

    public AchievementView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AchievementView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Binds the achievement: a tap hands it to the click listener. */
    public void setAchievement(Achievement achievement) {
        setOnClickListener(new ClickActionListener(14, this, achievement));
    }
}
