/*
 * Glide request listener that hides the view it was given as soon as the requested drawable is
 * ready, and leaves that view as it is when the load fails.
 */
package com.ixvonix.lib;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import org.jetbrains.annotations.Nullable;

public final class HideOnLoadListener implements RequestListener<Drawable> {
    public final View view;

    public HideOnLoadListener(View view) {
        this.view = view;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, @Nullable Object model, @Nullable Target<Drawable> target, boolean z) {
        // Returning false lets Glide carry on with its default failure handling.
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable drawable, Object model, Target<Drawable> target, DataSource dataSource, boolean z) {
        // GONE also frees the view's layout space, which INVISIBLE would not.
        this.view.setVisibility(View.GONE);
        // False lets Glide still deliver the drawable to its target.
        return false;
    }
}
