/*
 * Callback for a painting fragment's offline dialog. Both outcomes clear fragment.offlineDialog,
 * and a confirm also logs an analytics event carrying the theme name.
 */
package com.norsalix.art.activity.fragment;

import android.os.Bundle;

import com.ixvonix.lib.AnalyticsTracker;
import com.ixvonix.lib.OfflineDialog;

public final class OfflineWindowCallback implements OfflineDialog.Listener {

    public final PaintingFragment fragment;
    public final String themeName;

    public OfflineWindowCallback(PaintingFragment fragment, String themeName) {
        super();
        this.fragment = fragment;
        this.themeName = themeName;
    }

    @Override
    public final void onConfirm() {
        fragment.offlineDialog = null;
        Bundle bundle = new Bundle();
        bundle.putString("themeName", themeName);
        AnalyticsTracker.Companion.logEvent(bundle, "Explorer_OfflineWindow_onClick");
    }

    @Override
    public final void onDismiss() {
        // Dismissing also clears the reference, so either outcome leaves offlineDialog null.
        fragment.offlineDialog = null;
    }

}
