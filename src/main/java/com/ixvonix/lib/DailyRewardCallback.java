/*
 * Receives the finished image path of a daily reward item. Unless the activity is closing, it
 * posts a DispatchRunnable4 to the item view, so the work runs on the view's UI thread.
 */
package com.ixvonix.lib;

import androidx.appcompat.app.AppCompatActivity;

import com.norsalix.art.view.DailyRewardsItemView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Shows a daily reward item's finished picture once its path is known (DispatchRunnable4 kind 11). */
public final class DailyRewardCallback implements Function1<String, Unit> {
    public final AppCompatActivity activity;
    public final DailyRewardsItemView itemView;

    public DailyRewardCallback(AppCompatActivity activity, DailyRewardsItemView itemView) {
        this.activity = activity;
        this.itemView = itemView;
    }

    /**
     * Returns Unit.INSTANCE because Java implements the Kotlin function type here.
     */
    @Override
    public Unit invoke(String finishedPath) {
        if (!activity.isFinishing()) {
            itemView.post(new DispatchRunnable4(11, finishedPath, itemView));
        }
        return Unit.INSTANCE;
    }
}
