/*
 * Responds to a rewarded ad by adding 100 through the pumpkin reward view model, then showing a
 * reward dialog for the same 100 in the fragment's child fragment manager.
 */
package com.norsalix.art.activity.fragment;

import android.app.Activity;

import androidx.fragment.app.FragmentManager;

import com.ixvonix.lib.AdCallbacks;

import org.jetbrains.annotations.Nullable;

public final class PumpkinRewardCallback extends AdCallbacks.Listener {
    public PumpkinRewardCallback(DailyBadgeFragment receiver, Activity receiver2) {
        super();
        this.fragment = receiver;
        this.activity = receiver2;
    }

    @Override
    public void onRewarded(int statusCode, @Nullable String data) {
        // The status code and data are ignored. The amount here and the one passed to the dialog
        // have to be kept equal by hand.
        fragment.getPumpkinRewardViewModel().addReward(activity, 100L);
        BaseDialogFragment reward = PumpkinRewardDialog.Companion.newInstance(100);
        FragmentManager it = fragment.getChildFragmentManager();
        reward.show(it, "reward_pumpkin_dialog");
    }

    public final DailyBadgeFragment fragment;
    public final Activity activity;
}
