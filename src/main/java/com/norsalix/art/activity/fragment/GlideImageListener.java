/*
 * A Glide request listener that hides the holder's loading view once an image is ready.
 */
package com.norsalix.art.activity.fragment;

import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import org.jetbrains.annotations.Nullable;

public final class GlideImageListener implements RequestListener {
    public GlideImageListener(ImageBinding.ImageHolder holder) {
        this.holder = holder;
    }

    @Override
    public boolean onResourceReady(Object resource, Object model,
                                   Target target, DataSource dataSource, boolean isFirstResource) {
        holder.loadingView.setVisibility(View.GONE);
        // Returning false lets Glide go on and put the resource into its target as usual.
        return false;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, @Nullable Object model,
                                @Nullable Target target, boolean isFirstResource) {
        // A failed load leaves the loading view visible. Returning false lets Glide apply its
        // normal failure handling.
        return false;
    }

    public final ImageBinding.ImageHolder holder;
}
