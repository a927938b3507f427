/*
 * A RewardAdHelper whose in-front test is the isResumed flag that the owning dialog sets. Loading
 * and showing go through the base's show and showRewardAd, or through AdManager, under the
 * helper's name and placements.
 */
package com.ixvonix.lib;

import android.app.Activity;
import android.content.Context;

import com.norsalix.art.ad.AdManager;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/** A dialog's rewarded ad: a {@link RewardAdHelper} that is in front while the dialog is resumed. */
public final class AdController extends RewardAdHelper {
    /** Whether the dialog that owns the controller is resumed. */
    public boolean isResumed;

    public AdController(@NotNull String name) {
        super(name);
    }

    @Override
    protected boolean isInFront() {
        // Reads only the flag, so the owner must update it on resume and on pause.
        return isResumed;
    }

    /** Starts loading the ad; the listener, when given, hears how the load ended. */
    public final void load(@NotNull Context context, @Nullable AdManager.AdListener listener) {
        if (listener != null) {
            show(context, listener);
        } else {
            // Without a listener, the load goes straight to AdManager with the inherited name and
            // placements.
            AdManager.loadAd(context, name, placements);
        }
    }

    /** Shows the loaded ad; without one, the listener hears it closed with no reward. */
    public final void showAd(@NotNull Activity activity, @Nullable AdManager.AdListener listener) {
        showRewardAd(activity, listener);
    }
}
