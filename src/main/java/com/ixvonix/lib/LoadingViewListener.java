/*
 * A Glide request listener that hides a given loading view when the image request ends, whether it
 * loaded or failed, and leaves Glide's own handling of the result unchanged.
 */
package com.ixvonix.lib;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/** Hides the loading view once the image has loaded or failed. */
public final class LoadingViewListener<T> implements RequestListener<T> {
    public final View loadingView;

    public LoadingViewListener(View loadingView) {
        this.loadingView = loadingView;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<T> target, boolean isFirstResource) {
        loadingView.setVisibility(View.GONE);
        // Returning false lets Glide go on to show the error placeholder on the target as usual.
        return false;
    }

    @Override
    public boolean onResourceReady(T resource, Object model, Target<T> target, DataSource dataSource, boolean isFirstResource) {
        loadingView.setVisibility(View.GONE);
        // False again, so Glide still puts the loaded resource into the target.
        return false;
    }
}
