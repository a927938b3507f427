/*
 * Holds at most one dialog at a time and only a weak reference to the bound screen, so a finished
 * screen is not kept alive. prepare and hide are aliases of bind and dismiss.
 */
package com.ixvonix.lib;

import android.app.Activity;
import android.app.Dialog;
import android.widget.ProgressBar;

import java.lang.ref.WeakReference;

/**
 * A blocking loading indicator shown while a purchase or an ad is being requested: bind remembers
 * the screen, show puts a non-cancelable progress dialog over it, dismiss takes it away.
 */
public final class PurchaseLoadingHelper {
    private WeakReference<Activity> activityRef;
    private Dialog dialog;

    public final void prepare(Activity activity) {
        bind(activity);
    }

    public final void hide() {
        dismiss();
    }

    public final void bind(Activity activity) {
        this.activityRef = new WeakReference<>(activity);
    }

    /**
     * Does nothing for a null or finishing activity, and never stacks a second dialog while one is
     * showing. This method uses its own argument, while dismiss checks the screen from bind.
     */
    public final void show(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (this.dialog != null && this.dialog.isShowing()) {
            return;
        }
        Dialog loading = new Dialog(activity);
        loading.setCancelable(false);
        loading.setContentView(new ProgressBar(activity));
        loading.show();
        this.dialog = loading;
    }

    public final void dismiss() {
        Dialog loading = this.dialog;
        // The field is cleared first, so a later show builds a new dialog even when this one is
        // left undismissed because its screen is finishing.
        this.dialog = null;
        Activity activity = this.activityRef == null ? null : this.activityRef.get();
        if (loading != null && loading.isShowing() && (activity == null || !activity.isFinishing())) {
            loading.dismiss();
        }
    }
}
