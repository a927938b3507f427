/*
 * Handles four settings-screen clicks chosen by kind, each working on the owning SettingsActivity:
 * it shows a dialog fragment through the activity's fragment manager, counts taps, or starts an
 * activity. The tap count lives in the activity's pendingClicks field rather than in this
 * listener, so all kind 2 listeners of one activity add to the same count.
 */
package com.ixvonix.lib;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.norsalix.art.activity.DeveloperActivity;
import com.norsalix.art.activity.SettingsActivity;
import com.norsalix.art.activity.fragment.ClearCacheDialogFragment;
import com.norsalix.art.activity.fragment.LogoutDialogFragment;
import com.norsalix.art.activity.fragment.SettingsAnimFragment;

/**
 * Click handler of the settings screen; kind 0 asks to log out, 1 asks to clear the cache, 2
 * counts taps on the version (the seventh opens the developer screen), 3 opens the painting effect
 * dialog.
 */
public final class SettingsActionListener implements View.OnClickListener {
    /** Taps on the version that open the developer screen. */
    public static final int DEVELOPER_TAPS = 7;

    public final SettingsActivity activity;
    public final int kind;

    public SettingsActionListener(SettingsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                LogoutDialogFragment.newInstance("settings").show(activity.getSupportFragmentManager(), LogoutDialogFragment.TAG);
                return;
            case 1: {
                ClearCacheDialogFragment dialog = new ClearCacheDialogFragment();
                // Nothing is cleared until the dialog calls this listener, and when the permission
                // still has to be asked for, clearCache is not called from here.
                dialog.listener = () -> {
                    // Before Android 10 the files may sit on shared storage: the permission result
                    // (request 1001) starts the clearing.
                    if (Build.VERSION.SDK_INT < 29 && ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1001);
                    } else {
                        activity.clearCache();
                    }
                };
                // The listener is set before show, so it is in place before the dialog can call
                // it.
                dialog.show(activity.getSupportFragmentManager(), "settings_clear_cache");
                return;
            }
            case 2:
                // For example, the seventh tap raises the count from 6 to 7, which meets
                // DEVELOPER_TAPS.
                activity.pendingClicks++;
                if (activity.pendingClicks >= DEVELOPER_TAPS) {
                    // Reset before starting, so the next tap begins a new count instead of opening
                    // the screen again at once.
                    activity.pendingClicks = 0;
                    activity.startActivity(new Intent(activity, DeveloperActivity.class));
                }
                return;
            // Kind 3 and any unknown kind end here and open the painting effect dialog.
            default: {
                SettingsAnimFragment dialog = new SettingsAnimFragment();
                // The dialog gets the activity's settingsChangeListener, the same one the skin and
                // highlight dialogs get.
                dialog.settingsListener = activity.settingsChangeListener;
                dialog.show(activity.getSupportFragmentManager(), "settings_anim_effect");
            }
        }
    }
}
