/*
 * Handles a push preview for a LibraryFragment. onOpenClick does nothing. onClose opens the image
 * for the stored theme and logs an Image_onClick event with "from" set to "push".
 */
package com.norsalix.art.activity.fragment;

import com.ixvonix.lib.AnalyticsTracker;
import com.ixvonix.lib.CommonUtils;

public final class ImageClickCallback implements PushPreviewDialog.PushPreviewListener {
    public final LibraryFragment fragment;
    public final String themeName;

    public ImageClickCallback(LibraryFragment fragment, String themeName) {
        super();
        this.fragment = fragment;
        this.themeName = themeName;
    }

    @Override
    public final void onOpenClick() {
    }

    @Override
    public final void onClose() {
        // The work runs only while the fragment is still added; closing after it detaches does
        // nothing.
        if (fragment.isAdded()) {
            LibraryFragment.openImage(fragment, themeName);
            AnalyticsTracker.Companion.logEvent(CommonUtils.bundleOf("from", "push"), "Image_onClick");
        }
    }
}
