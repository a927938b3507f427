/*
 * Handles the result of one asynchronous painting download for a TaskDetailDialogFragment. On
 * subscribe it gives the Disposable to the dialog. On either outcome it hides the dialog's loading
 * state and shows a short toast. A failure is also sent to the crash reporter and to analytics.
 */
package com.norsalix.art.activity.fragment;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.color.by.numbers.coloring.events.R;
import com.ixvonix.lib.AnalyticsTracker;
import com.ixvonix.lib.CrashReporter;
import com.ixvonix.lib.CommonUtils;
import com.ixvonix.lib.ToastUtil;
import kotlin.Unit;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import org.jetbrains.annotations.NotNull;

public final class DownloadPaintingObserver implements SingleObserver {
    public final TaskDetailDialogFragment dialog;
    public final FragmentActivity activity;

    @Override
    public final void onError(@NotNull Throwable th) {
        // The error is logged before any UI work, so it is recorded before the toast or analytics
        // calls run.
        CrashReporter.log(th);
        this.dialog.hideLoading();
        ToastUtil.Companion.makeText(this.activity, R.string.toast_message_download_fail, 0).show();
        AnalyticsTracker.Companion analytics = AnalyticsTracker.INSTANCE;
        Bundle f = CommonUtils.bundleOf("type", "Download painting to SD card failed");
        analytics.logEvent(f, "ErrorMessage_onCreate");
    }

    @Override
    public final void onSuccess(Object obj) {
        // The emitted value is ignored; success only clears loading and confirms with a toast.
        this.dialog.hideLoading();
        ToastUtil.Companion.makeText(this.activity, R.string.toast_message_download_complete, 0).show();
    }

    @Override
    public final void onSubscribe(@NotNull Disposable disposable) {
        // The handle is stored on the dialog, where it can be used to dispose the pending
        // download. Each subscribe through this observer overwrites the previous handle.
        this.dialog.downloadBitmapDisposable = disposable;
    }

    public DownloadPaintingObserver(FragmentActivity fragmentActivity, TaskDetailDialogFragment taskDetailDialogFragment) {
        this.dialog = taskDetailDialogFragment;
        this.activity = fragmentActivity;
    }
}
