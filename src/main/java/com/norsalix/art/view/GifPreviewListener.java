/*
 * Glide RequestListener for the gif preview of one search result cell. Both the failure and the
 * success path hide the cell's loading view. Only a successful load records the cell's adapter
 * position in the shared set, which the caller owns and passes in. Both callbacks return false, so
 * Glide still puts the resource or the error placeholder on the target as usual.
 */
package com.norsalix.art.view;

import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.Set;

/**
 * The gif preview of a search result cell: hides the cell's loading view when the load ends, and
 * once shown adds the cell's position to the shown positions.
 */
public final class GifPreviewListener implements RequestListener<GifDrawable> {
    private final SearchResultsAdapter.TaskHolder holder;
    private final Set<Integer> shownPositions;

    public GifPreviewListener(SearchResultsAdapter.TaskHolder holder, Set<Integer> shownPositions) {
        this.holder = holder;
        this.shownPositions = shownPositions;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
        hideLoading();
        return false;
    }

    @Override
    public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
        hideLoading();
        int position = holder.getBindingAdapterPosition();
        // getBindingAdapterPosition is NO_POSITION (−1) once the holder is no longer bound, so a
        // late callback records nothing; a null set is also accepted and simply skipped.
        if (position >= 0 && shownPositions != null) {
            shownPositions.add(position);
        }
        return false;
    }

    private void hideLoading() {
        View loadingView = holder.getLoadingView();
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
    }
}
