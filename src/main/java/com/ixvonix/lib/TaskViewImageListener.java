/*
 * Glide request listener for a ConstellationsTaskView's image. When the image is ready it hides
 * the view's loading indicator, and on failure it leaves the indicator showing. Both callbacks
 * return false, so Glide still hands the result or the error to the target as usual.
 */
package com.ixvonix.lib;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.norsalix.art.view.ConstellationsTaskView;

import org.jetbrains.annotations.Nullable;

public final class TaskViewImageListener implements RequestListener {
    public final ConstellationsTaskView view;

    public TaskViewImageListener(ConstellationsTaskView constellationsTaskView) {
        this.view = constellationsTaskView;
    }

    @Override // com.bumptech.glide.request.RequestListener
    public final boolean onLoadFailed(@Nullable GlideException glideException, @Nullable Object obj, @Nullable Target target, boolean z) {
        return false;
    }

    @Override // com.bumptech.glide.request.RequestListener
    public final boolean onResourceReady(Object obj, Object obj2, Target target, DataSource dataSource, boolean z) {
        Drawable drawable = (Drawable) obj;
        // This runs for every ready resource whatever its data source, so the indicator is hidden
        // on any successful load.
        this.view.loadingView.setVisibility(View.GONE);
        return false;
    }
}
