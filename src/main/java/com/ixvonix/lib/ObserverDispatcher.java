/*
 * Routes LiveData changes to a screen chosen by a kind code; only kind 2 acts, writing the held
 * diamond count into the reward screen's text.
 */
package com.ixvonix.lib;

import androidx.lifecycle.Observer;

import com.norsalix.art.activity.DiamondRewardFinishActivity;

/**
 * Observes a screen's live data, the screen and what to do picked by kind. Kind 2: the reward
 * screen shows the diamonds the player holds.
 */
public final class ObserverDispatcher implements Observer<Object> {
    public final Object target;
    public final int kind;

    public ObserverDispatcher(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        if (kind == 2) {
            // Kind 2 needs target to be that activity; any other object fails this cast.
            DiamondRewardFinishActivity activity = (DiamondRewardFinishActivity) target;
            if (activity.tvDiamondCount != null) {
                activity.tvDiamondCount.setText(String.valueOf(value != null ? value : 0));
            }
        }
    }
}
