/*
 * Glide load listener bound to one search result holder. Success and failure both route to
 * hideLoading, which hides the holder's loading view if it has one. The loaded drawable itself is
 * left to Glide.
 */
package com.norsalix.art.view;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/** The saved-file preview of a search result cell: hides the cell's loading view when the load ends. */
public final class SearchResultPreviewListener implements RequestListener<Drawable> {
    private final SearchResultsAdapter.TaskHolder holder;

    public SearchResultPreviewListener(SearchResultsAdapter.TaskHolder holder) {
        this.holder = holder;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        hideLoading();
        // Returning false lets Glide apply its usual error handling to the target.
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        hideLoading();
        // Returning false lets Glide set the drawable on the target.
        return false;
    }

    private void hideLoading() {
        // Read at the time of the call, not at construction, so the holder's current loading view
        // is the one hidden.
        View loadingView = holder.getLoadingView();
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
    }
}
