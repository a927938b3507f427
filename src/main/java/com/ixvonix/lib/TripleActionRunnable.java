/*
 * Holds a kind and three untyped objects until run; run casts them to the types the chosen action
 * expects.
 */
package com.ixvonix.lib;

import android.graphics.Point;

import com.norsalix.art.activity.fragment.DailyBadgeFragment;
import com.norsalix.art.model.PaintingTaskBrief;

/** Runs one deferred call on three objects, chosen by kind. */
public final class TripleActionRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public TripleActionRunnable(int kind, Object first, Object second, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void run() {
        // The switch has only a default branch, so every kind takes the badge-page action.
        switch (kind) {
            default:
                // 11: the daily badge page opens the picture that was picked at the point.
                DailyBadgeFragment fragment = (DailyBadgeFragment) first;
                Point targetPoint = (Point) second;
                // Each cast here and above throws ClassCastException when the object passed in at
                // construction has another type.
                fragment.openTask((PaintingTaskBrief) third);
        }
    }
}
