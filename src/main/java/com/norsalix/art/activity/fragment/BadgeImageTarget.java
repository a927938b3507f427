/*
 * Glide target that receives a decoded badge bitmap, saves it through the activity's content
 * resolver with FileUtils.saveBitmap, and tells the user whether that worked. On success it posts
 * a runnable to the UI thread and shows the download-complete toast. An exception while saving is
 * printed, sent to the crash reporter and shown as the failure toast. A failed load shows the same
 * failure toast.
 */
package com.norsalix.art.activity.fragment;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.ixvonix.lib.DownloadToastRunnable;
import com.ixvonix.lib.CrashReporter;
import com.ixvonix.lib.FileUtils;
import com.ixvonix.lib.ToastUtil;

import org.jetbrains.annotations.Nullable;

// Saves the loaded badge bitmap to the device and reports the result with a toast.
public final class BadgeImageTarget extends CustomTarget<Bitmap> {
    /**
     * Serves as the source of the content resolver and the app name and as the toast context;
     * onResourceReady casts it to AppCompatActivity, so it must be one.
     */
    public final Activity activity;

    public BadgeImageTarget(Activity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onResourceReady(
            Bitmap bitmap,
            Transition<? super Bitmap> transition) {
        try {
            // If saving throws, neither the UI-thread runnable nor the success toast runs; control
            // goes straight to the failure handling below.
            FileUtils.saveBitmap(((AppCompatActivity) this.activity).getContentResolver(), bitmap, "Badge Quest", this.activity.getString(com.color.by.numbers.coloring.events.R.string.app_name));
            Activity activity = this.activity;
            activity.runOnUiThread(new DownloadToastRunnable(activity, 1));
            ToastUtil.Companion.makeText(this.activity, com.color.by.numbers.coloring.events.R.string.toast_message_download_complete, 0).show();
        } catch (Exception e) {
            e.printStackTrace();
            CrashReporter.log(e);
            ToastUtil.Companion.makeText(this.activity, com.color.by.numbers.coloring.events.R.string.toast_message_download_fail, 0).show();
        }
    }

    /**
     * The bitmap is used only inside onResourceReady and is never kept, so there is nothing to
     * release when the load is cleared.
     */
    @Override
    public final void onLoadCleared(@Nullable Drawable drawable) {
    }

    @Override
    public final void onLoadFailed(@Nullable Drawable drawable) {
        // The superclass is called first so Glide's own failure handling still runs, then the user
        // gets the same failure toast as a save error.
        super.onLoadFailed(drawable);
        ToastUtil.Companion.makeText(this.activity, com.color.by.numbers.coloring.events.R.string.toast_message_download_fail, 0).show();
    }
}
