/*
 * Glide request listener for gif loads, built in one of two modes: for a banner holder with a tag
 * and a load callback, or for a paged list cell. In paging mode both success and failure only hide
 * the cell's animation view. In banner mode a failure posts a LoadFailedRunnable carrying the
 * holder, tag and callback to the main looper, and success hides the banner's loading view. Both
 * callbacks return false, so Glide's own handling of the target still runs after them.
 */
package com.ixvonix.lib;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import org.jetbrains.annotations.Nullable;

public final class GifLoadListener implements RequestListener {
    public final Function1<Integer, Unit> callback;
    public final BannerAdapter.BannerViewHolder owner;
    public final String tag;
    /** A paged list cell whose gif preview loads, in place of a banner. */
    public final PagingAdapterBase.PagingViewHolderBase pagingHolder;

    /**
     * Banner mode: pagingHolder stays null, and both callbacks take that as the sign to use owner.
     */
    public GifLoadListener(BannerAdapter.BannerViewHolder bannerViewHolder, String str, Function1<Integer, Unit> bannerLoadCallback) {
        this.owner = bannerViewHolder;
        this.tag = str;
        this.callback = bannerLoadCallback;
        this.pagingHolder = null;
    }

    /**
     * Paging mode: owner, tag and callback stay null; each callback checks pagingHolder first, so
     * the banner path is never reached.
     */
    public GifLoadListener(PagingAdapterBase.PagingViewHolderBase holder) {
        this.owner = null;
        this.tag = null;
        this.callback = null;
        this.pagingHolder = holder;
    }

    @Override
    public final boolean onLoadFailed(@Nullable GlideException glideException, @Nullable Object obj, @Nullable Target target, boolean isFirstResource) {
        if (this.pagingHolder != null) {
            hidePagingLoading();
            return false;
        }
        // The runnable goes through a Handler bound to the main looper, so it runs on the UI
        // thread whatever thread reports the failure.
        new Handler(Looper.getMainLooper()).post(new LoadFailedRunnable(12, this.owner, this.tag, this.callback));
        return false;
    }

    @Override
    public final boolean onResourceReady(Object obj, Object obj2, Target target, DataSource dataSource, boolean isFirstResource) {
        // The cast throws ClassCastException if the request delivers anything other than a
        // GifDrawable.
        GifDrawable gifDrawable = (GifDrawable) obj;
        if (this.pagingHolder != null) {
            hidePagingLoading();
            return false;
        }
        // Relies on owner being set, which only the banner constructor does.
        this.owner.getLoadingView().setVisibility(View.GONE);
        return false;
    }

    private void hidePagingLoading() {
        // A cell without an animation view is left as it is.
        if (this.pagingHolder.getAnimationView() != null) {
            this.pagingHolder.getAnimationView().setVisibility(View.GONE);
        }
    }
}
