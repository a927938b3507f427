/*
 * Logs the share click on the calling thread. Then, on a new thread named share-image, it renders
 * the finished picture, saves it as a JPEG at quality 95 in cache/share, turns it into a
 * FileProvider Uri and builds a chooser. Only starting the chooser goes back to the UI thread, and
 * only while the activity is alive.
 */
package com.ixvonix.lib;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import com.norsalix.art.model.PaintingTask;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Shares a finished picture: it is written as a JPEG into the cache off the main thread, handed
 * out through the app's FileProvider and offered in the share chooser. from tells where the share
 * started (logged with "Share_onClick").
 */
public final class ShareHelper {
    private static final String TAG = "ShareHelper";

    private ShareHelper() {
    }

    public static void share(FragmentActivity activity, PaintingTask task, String from) {
        // A null activity or task returns before anything is logged.
        if (activity == null || task == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("from", from);
        Analytics.logEvent(bundle, "Share_onClick");
        new Thread(() -> {
            try {
                Bitmap bitmap = task.getFinishImage(activity);
                // No image means no file and no chooser, only a log line.
                if (bitmap == null) {
                    Log.w(TAG, "no finished image of " + task.getId());
                    return;
                }
                File dir = new File(activity.getCacheDir(), "share");
                dir.mkdirs();
                // Named by task id, so sharing the same task again overwrites its file.
                File file = new File(dir, task.getId() + ".jpg");
                // The stream is closed before the Uri is made, so the file is complete when it is
                // offered.
                try (FileOutputStream out = new FileOutputStream(file)) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
                }
                bitmap.recycle();
                Uri uri = FileProvider.getUriForFile(activity, FileProviderUtils.getAuthority(activity), file);
                // FLAG_GRANT_READ_URI_PERMISSION lets the app picked in the chooser read the
                // content Uri.
                Intent send = new Intent(Intent.ACTION_SEND).setType("image/jpeg").putExtra(Intent.EXTRA_STREAM, uri)
                        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                Intent chooser = Intent.createChooser(send, "Share image...");
                // By the time this runs on the UI thread the user may have left, hence the alive
                // check.
                activity.runOnUiThread(() -> {
                    if (ActivityChecks.isAlive(activity)) {
                        activity.startActivity(chooser);
                    }
                });
            } catch (Exception e) {
                // Any failure, a FileProvider error included, is logged and the share ends
                // quietly.
                Log.w(TAG, "share failed", e);
            }
        }, "share-image").start();
    }
}
