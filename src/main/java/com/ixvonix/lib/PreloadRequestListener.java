/*
 * Turns a Glide image request's outcome into one boolean call: false on failure, true when the
 * drawable is ready.
 */
package com.ixvonix.lib;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Tells the callback whether Glide found the preloaded image (true) or not (false). */
public final class PreloadRequestListener implements RequestListener<Drawable> {
    private final Function1<Boolean, Unit> callback;

    public PreloadRequestListener(Function1<Boolean, Unit> callback) {
        this.callback = callback;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        callback.invoke(Boolean.FALSE);
        // Returning false leaves the failure for Glide to pass on to the target as usual, so the
        // callback is only a side notice.
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        callback.invoke(Boolean.TRUE);
        // Likewise, false lets the target still receive and show the drawable.
        return false;
    }
}
