/*
 * Holds one row's view holder and acts only on success. A ready banner hides that holder's loading
 * view, while a failed load leaves it showing.
 */
package com.norsalix.art.activity.fragment;

import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import org.jetbrains.annotations.Nullable;

/**
 * Glide listener for one row of the card event list: hides the row's loading view once the banner
 * is ready.
 */
public final class BannerLoadListener implements RequestListener {
    public final EventListAdapter.EventItemViewHolder holder;

    public BannerLoadListener(EventListAdapter.EventItemViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public boolean onResourceReady(Object resource, Object model,
                                   Target target, DataSource dataSource, boolean isFirstResource) {
        // The holder is fixed at construction, so the loading view hidden is the one that holder
        // owns when the banner arrives.
        holder.loadingView.setVisibility(View.GONE);
        // Returning false lets Glide still set the banner on the target.
        return false;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, @Nullable Object model,
                                @Nullable Target target, boolean isFirstResource) {
        // false lets Glide go on with its own failure handling, such as an error drawable set on
        // the request, and the row's loading view stays visible.
        return false;
    }
}
