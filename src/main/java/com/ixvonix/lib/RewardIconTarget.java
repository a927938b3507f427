/*
 * Glide target that sets a reward icon's bitmap and its enabled state together when the image
 * arrives.
 */
package com.ixvonix.lib;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/** Puts a loaded reward icon into its image view, enabled when the reward is earned. */
public final class RewardIconTarget extends CustomTarget<Bitmap> {
    public final AppCompatImageView imageView;
    /**
     * Applied only when the bitmap is set, so the view's enabled state changes together with its
     * image.
     */
    public final boolean enabled;

    public RewardIconTarget(AppCompatImageView imageView, boolean enabled) {
        this.imageView = imageView;
        this.enabled = enabled;
    }

    @Override
    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
        imageView.setImageBitmap(resource);
        imageView.setEnabled(enabled);
    }

    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
        // Called when Glide clears the request; the placeholder replaces the bitmap so the view
        // stops drawing a resource Glide has taken back.
        imageView.setImageDrawable(placeholder);
    }
}
