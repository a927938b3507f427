/*
 * Reacts to app bar scrolling inside a TaskDetailDialogFragment. On each offset change it checks
 * whether the fragment's preview view still has any area on screen. If a preview is playing while
 * that view is fully hidden, it stops the preview and shows the Lottie preview for the stored tag.
 * The fragment and tag are fixed at construction.
 */
package com.ixvonix.lib;

import android.graphics.Rect;
import android.view.View;

import com.google.android.material.appbar.AppBarLayout;
import com.norsalix.art.activity.fragment.TaskDetailDialogFragment;

import org.jetbrains.annotations.NotNull;

public final class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    @NotNull
    public final TaskDetailDialogFragment fragment;

    @NotNull
    public final String tag;

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        TaskDetailDialogFragment fragment = this.fragment;
        String tag = this.tag;
        KotlinChecks.requireParam(fragment, "this$0");
        View view = fragment.ivPreviewAnimation;
        // An unset ivPreviewAnimation is reported through throwUninitialized instead of being
        // skipped.
        if (view != null) {
            // Restart the preview once it has been scrolled out of sight.
            boolean globalVisibleRect = view.getGlobalVisibleRect(new Rect());
            if (fragment.isPreviewPlaying() && !globalVisibleRect) {
                fragment.stopPreview();
                fragment.showLottiePreview(tag);
                return;
            }
            return;
        }
        KotlinChecks.throwUninitialized("ivPreviewAnimation");
        throw null;
    }

    public AppBarOffsetListener(TaskDetailDialogFragment fragment, String tag) {
        this.fragment = fragment;
        this.tag = tag;
    }
}
