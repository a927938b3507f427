/*
 * Runs one of a fixed set of jobs chosen by kind, casting target and argument to what that kind
 * needs. A kind without a branch throws IllegalArgumentException when run.
 */
package com.ixvonix.lib;

import com.norsalix.art.activity.CardEventActivity;
import com.norsalix.art.model.CardEventInfo;

/**
 * Work posted to a view so it runs after that view's layout, picked by kind. Kind 25: the card
 * event's price button is enabled only while some card of the event is still locked.
 */
public final class IndexedRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public IndexedRunnable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public void run() {
        switch (kind) {
            case 25: {
                CardEventActivity activity = (CardEventActivity) target;
                CardEventInfo eventInfo = (CardEventInfo) argument;
                // A finishing activity is left alone. Otherwise, e.g. for an event with one card
                // still locked, isAllUnlocked() is false, so the price button is enabled.
                if (!activity.isFinishing()) {
                    activity.tvPrice.setEnabled(!eventInfo.isAllUnlocked());
                }
                return;
            }
            default:
                throw new IllegalArgumentException("IndexedRunnable kind " + kind);
        }
    }
}
