/*
 * Glide request listener that hides the holder's loading view once the image has loaded.
 */
package com.norsalix.art.activity.fragment;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import org.jetbrains.annotations.Nullable;

public final class LoadingHideListener implements RequestListener {

    public final ImageBinding.LoadingHolder loadingHolder;

    public LoadingHideListener(ImageBinding.LoadingHolder holder) {
        loadingHolder = holder;
    }

    @Override
    public final boolean onLoadFailed(@Nullable GlideException e, @Nullable Object o, @Nullable Target target, boolean b) {
        // Returning false lets Glide handle the failure as usual; the loading view is not hidden,
        // so it stays visible after a failed load.
        return false;
    }

    @Override
    public final boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean b) {
        Drawable drawable = (Drawable) resource;
        loadingHolder.loadingView.setVisibility(View.GONE);
        // Returning false lets Glide still put the loaded drawable into its target after the
        // loading view is hidden.
        return false;
    }
}
