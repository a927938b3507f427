/*
 * Glide request listener for a badge view. When the image is ready it hides the view's
 * placeholder; when loading fails it does nothing. Both callbacks return false, so Glide still
 * does its normal handling of the target.
 */
package com.ixvonix.lib;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.norsalix.art.view.BadgeEventTaskView;

import org.jetbrains.annotations.Nullable;

public final class BadgeImageLoadListener implements RequestListener {
    public final BadgeEventTaskView view;

    public BadgeImageLoadListener(BadgeEventTaskView view) {
        this.view = view;
    }

    @Override
    public final boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        Drawable resource2 = (Drawable) resource;
        // The placeholder is hidden only on success, so it stays visible when the load fails.
        view.placeholderView.setVisibility(View.GONE);
        // Returning false lets Glide put the drawable into the target itself.
        return false;
    }
    @Override
    public final boolean onLoadFailed(@Nullable GlideException e, @Nullable Object model, @Nullable Target target, boolean isFirstResource) {
        return false;
    }
}
