/*
 * Receives the outcome of a Completable download started from the task detail dialog. Both
 * outcomes hide the dialog's loading state and show a toast. A failure also logs the exception and
 * sends an ErrorMessage analytics event. The subscription handle is passed to the fragment as soon
 * as the subscription starts, before either outcome arrives.
 */
package com.norsalix.art.activity.fragment;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.color.by.numbers.coloring.events.R;
import com.ixvonix.lib.Analytics;
import com.ixvonix.lib.CommonUtils;
import com.ixvonix.lib.ExceptionsKt;
import com.ixvonix.lib.Intrinsics;
import com.ixvonix.lib.ToastUtil;

import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;

import org.jetbrains.annotations.NotNull;

public final class DownloadObserver implements CompletableObserver {
    public final TaskDetailDialogFragment fragment;
    public final FragmentActivity activity;

    public DownloadObserver(FragmentActivity activity, TaskDetailDialogFragment dialog) {
        this.fragment = dialog;
        this.activity = activity;
    }

    @Override
    public final void onComplete() {
        fragment.hideLoading();
        ToastUtil.Companion.makeText(activity, R.string.toast_message_download_complete, 0).show();
    }

    @Override
    public final void onError(@NotNull Throwable e) {
        // The exception is logged first, so it is recorded even if hiding the loading view or
        // showing the toast fails.
        ExceptionsKt.logException(e);
        fragment.hideLoading();
        ToastUtil.Companion.makeText(activity, R.string.toast_message_download_fail, 0).show();

        Bundle bundle = CommonUtils.bundleOf("type", "Download painting to SD card failed");
        Analytics.AnalyticsLogger.logEvent(bundle, "ErrorMessage_onCreate");
    }

    @Override
    public final void onSubscribe(@NotNull Disposable d) {
        Intrinsics.checkNotNullParameter(d, "d");
        // The subscription is stored in downloadBitmapDisposable, which the fragment disposes when
        // it is destroyed.
        fragment.downloadBitmapDisposable = d;
    }
}
