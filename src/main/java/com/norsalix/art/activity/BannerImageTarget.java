/*
 * A Glide target that puts the loaded bitmap into ThemeDetailActivity's ivBanner and puts the
 * placeholder back when Glide clears the load. It holds a strong reference to the activity for as
 * long as it lives.
 */
package com.norsalix.art.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/** Puts the loaded theme banner into the theme screen's banner view. */
public final class BannerImageTarget extends CustomTarget<Bitmap> {
    public final ThemeDetailActivity activity;

    public BannerImageTarget(ThemeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
        // ivBanner may be null when the load ends, so both callbacks check it first.
        if (activity.ivBanner != null) {
            activity.ivBanner.setImageBitmap(resource);
        }
    }

    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
        if (activity.ivBanner != null) {
            // Glide calls this when the request is cleared, after which the bitmap must not stay
            // on screen, so the placeholder replaces it.
            activity.ivBanner.setImageDrawable(placeholder);
        }
    }
}
