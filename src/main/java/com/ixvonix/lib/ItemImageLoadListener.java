/*
 * Glide listener for a paged list item. On a successful load it hides the holder's loading
 * animation, tells the holder to observe its image state, and records the holder's position in a
 * set of loaded positions if one was supplied. Failed loads are left to Glide's default handling.
 */
package com.ixvonix.lib;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.norsalix.art.view.ItemLoadingView;

import java.util.Set;

import org.jetbrains.annotations.Nullable;

public final class ItemImageLoadListener implements RequestListener<Drawable> {
    public final PagingAdapterBase.PagingViewHolderBase holder;
    /**
     * This set is shared with the caller, which keeps it across loads; when it is null, positions
     * are not tracked.
     */
    @Nullable
    public final Set<Integer> loadedPositions;

    public ItemImageLoadListener(PagingAdapterBase.PagingViewHolderBase holder, @Nullable Set<Integer> loadedPositions) {
        this.holder = holder;
        this.loadedPositions = loadedPositions;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, @Nullable Object model, @Nullable Target<Drawable> target, boolean z) {
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable drawable, Object model, Target<Drawable> target, DataSource dataSource, boolean z) {
        // A holder can have no animation view, hence the null check.
        ItemLoadingView itemLoadingView = this.holder.getAnimationView();
        if (itemLoadingView != null) {
            itemLoadingView.setVisibility(View.GONE);
        }
        this.holder.observeImageState();
        Set<Integer> set = this.loadedPositions;
        if (set != null) {
            // The position is read when the image arrives, not when the request was made; because
            // this is a set, loading the same position twice records it only once.
            set.add(Integer.valueOf(this.holder.getPosition()));
        }
        return false;
    }
}
