/*
 * Runnable that shows the download-complete toast on the given activity through ToastHelper.
 * Whichever mode it is built with, it shows the same string resource with the same duration
 * argument 0.
 */
package com.ixvonix.lib;

import android.app.Activity;

import com.color.by.numbers.coloring.events.R;

public final class DownloadToastRunnable implements Runnable
{
    /**
     * Chooses only the switch branch; it does not change which message is shown.
     */
    public final int mode;
    
    public final Activity activity;
    
    public DownloadToastRunnable(final Activity activity, final int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Modes 0 and 1 first pass the activity to the not-null check. Any other mode skips that
        // check and shows the toast directly.
        switch (this.mode) {
            default: {
                final int defaultStyle = ToastHelper.defaultStyle;
                ToastHelper.Companion.makeText(this.activity, R.string.toast_message_download_complete, 0).show();
                return;
            }
            case 1: {
                final Activity activity = this.activity;
                KotlinChecks.checkParameterNotNull(activity, "$activity");
                final int defaultStyle = ToastHelper.defaultStyle;
                ToastHelper.Companion.makeText(activity, R.string.toast_message_download_complete, 0).show();
                return;
            }
            case 0: {
                final Activity activity = this.activity;
                KotlinChecks.checkParameterNotNull(activity, "$activity");
                final int defaultStyle = ToastHelper.defaultStyle;
                ToastHelper.Companion.makeText(activity, R.string.toast_message_download_complete, 0).show();
                return;
            }
        }
    }
}
