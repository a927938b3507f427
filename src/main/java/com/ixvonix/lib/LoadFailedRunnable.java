/*
 * Runs when a banner image fails. It logs the tag as a warning and reports the holder's position
 * to the callback, when there is one.
 */
package com.ixvonix.lib;

import android.util.Log;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A banner image that failed to load (kind 12): the banner's loading view stays, the failure is
 * logged with the image, and the callback is told the banner's position so the list can drop or
 * retry it.
 */
public final class LoadFailedRunnable implements Runnable {
    public final int kind;
    public final BannerAdapter.BannerViewHolder holder;
    public final String tag;
    public final Function1<Integer, Unit> callback;

    public LoadFailedRunnable(int kind, BannerAdapter.BannerViewHolder holder, String tag, Function1<Integer, Unit> callback) {
        this.kind = kind;
        this.holder = holder;
        this.tag = tag;
        this.callback = callback;
    }

    @Override
    public void run() {
        Log.w("BannerAdapter", "banner image failed to load: " + tag);
        if (callback != null) {
            // The position is read at run time and is RecyclerView.NO_POSITION (-1) if the holder
            // is no longer bound, so the callback must handle -1.
            callback.invoke(holder.getBindingAdapterPosition());
        }
    }
}
