package com.norsalix.art.activity.fragment;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.norsalix.art.view.AchievementAdapter;
import com.ixvonix.lib.AnalyticsTracker;
import com.norsalix.art.activity.AchievementActivity;
import com.norsalix.art.model.Achievement;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.utils.Logger;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;

/**
 * Opens the achievement screen when a badge is clicked.
 */
public final class AchievementClickListener implements AchievementAdapter.ClickListener {

    private final MyWorksFragment fragment;
    private final FragmentActivity activity;

    /**
     * Constructs a new AchievementClickListener instance.
     *
     * @param activity The activity associated with the callback.
     * @param fragment The fragment associated with the callback.
     */
    public AchievementClickListener(FragmentActivity activity, MyWorksFragment fragment) {
        this.fragment = fragment;
        this.activity = activity;
    }

    @Override
    public void onAchievementClick(@NotNull Achievement achievement) {
        Intent intent = new Intent(activity, AchievementActivity.class);
        // The clicked achievement's id, which the achievement screen shows first.
        intent.putExtra("key_achievement_type", (Serializable) achievement.getId());
        startActivityTracked(fragment, intent);
        AnalyticsTracker.getInstance().logEvent("MyWorks_Honor_onClick");
    }

    // Starts the activity through the ad SDK's click tracking
    public static void startActivityTracked(Fragment fragment, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        BrandSafetyUtils.detectAdClick(intent, "bolts");
        fragment.startActivity(intent);
    }
}
