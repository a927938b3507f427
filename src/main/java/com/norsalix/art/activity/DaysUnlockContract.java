/*
 * Passes a listener to the offer screen through a static field, since an Intent cannot carry one;
 * start sets it before the screen is created.
 */
package com.norsalix.art.activity;

import android.content.Context;
import android.content.Intent;

import org.jetbrains.annotations.Nullable;

/** Opens {@link DaysUnlockActivity}, the offer that unlocks everything for a number of days, and hands it its listener. */
public final class DaysUnlockContract {
    private DaysUnlockContract() {
    }

    /** Told when the offer's unlock button is tapped. */
    public interface Listener {
        void onUnlockClick();
    }

    /** The listener of the screen being opened, taken by it in onCreate. */
    @Nullable
    static Listener pendingListener;

    public static void start(Context context, @Nullable Listener listener) {
        pendingListener = listener;
        Intent intent = new Intent(context, DaysUnlockActivity.class);
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context that
        // is not an activity.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
