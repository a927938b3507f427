/*
 * Holds the activity on which a failed download is reported. run builds the download-failed toast
 * with that activity as its context and shows it, so the activity must still be showing when this
 * runs.
 */
package com.ixvonix.lib;

import android.app.Activity;

import com.color.by.numbers.coloring.events.R;

/**
 * Run on the UI thread when a download fails: shows the download-failed toast on the activity.
 * Every mode shows the same toast.
 */
public final class DownloadErrorRunnable implements Runnable {
    public final Activity activity;
    public final int mode;

    public DownloadErrorRunnable(Activity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void run() {
        ToastUtil.Companion.makeText(this.activity, R.string.toast_message_download_fail, 0).show();
    }
}
