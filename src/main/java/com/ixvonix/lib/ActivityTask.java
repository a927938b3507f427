/*
 * Fetches the FCM token synchronously, then moves to the main thread to copy it and show a toast.
 * The target is cast to DeveloperActivity whatever the kind.
 */
package com.ixvonix.lib;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessaging;
import com.norsalix.art.activity.DeveloperActivity;

/**
 * A task run for an activity; kind 28 copies this device's FCM token to the clipboard of the
 * developer screen. It blocks on the token, so it runs on a background thread.
 */
public final class ActivityTask implements Runnable {
    public final Object target;
    public final int kind;

    public ActivityTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        DeveloperActivity activity = (DeveloperActivity) this.target;
        String token;
        try {
            // Tasks.await blocks until the token task ends and throws if it is called on the main
            // thread. Every failure, interruption included, falls back to null.
            token = Tasks.await(FirebaseMessaging.getInstance().getToken());
        } catch (Exception e) {
            token = null;
        }
        // Copied into an effectively final local for the lambda, because token is assigned in two
        // branches.
        String copied = token;
        // The clipboard and toast calls run on the main looper.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (copied == null) {
                ToastHelper.ToastFactory.makeText(activity, "No FCM id", 0, 0).show();
                return;
            }
            ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setPrimaryClip(ClipData.newPlainText("fcm id", copied));
            ToastHelper.ToastFactory.makeText(activity, "FCM id copied: " + copied, 0, 0).show();
        });
    }
}
