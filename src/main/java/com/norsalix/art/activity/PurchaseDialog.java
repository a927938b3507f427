/*
 * Passes a listener to the next PurchaseDialogActivity through a static field, because a listener
 * object cannot travel in an Intent. The activity takes the listener and clears the field in its
 * onCreate, so show must run before that screen is created.
 */
package com.norsalix.art.activity;

import android.content.Context;
import android.content.Intent;

import org.jetbrains.annotations.Nullable;

/** The purchase offer shown as a dialog-styled screen ({@link PurchaseDialogActivity}). */
public final class PurchaseDialog {
    private PurchaseDialog() {
    }

    /** Told when the offer's plan is chosen. */
    public interface PurchaseListener {
        void onSelected();
    }

    /** The listener of the screen being opened, taken by it in onCreate. */
    @Nullable
    static PurchaseListener pendingListener;

    /** Opens the offer; the listener hears the choice. */
    public static void show(Context context, @Nullable PurchaseListener listener) {
        // A second show before the first screen's onCreate replaces the first listener.
        pendingListener = listener;
        Intent intent = new Intent(context, PurchaseDialogActivity.class);
        // Starting an activity from a context that is not an Activity requires
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
